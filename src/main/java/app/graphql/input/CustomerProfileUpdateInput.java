package app.graphql.input;

import h1.N_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Four N_2 fields. Equality, hash and text form all use the argument order firstName, lastName,
 * birthDate, birthday.
 */
public final class CustomerProfileUpdateInput {
    private final N_2 birthDate;

    private final N_2 birthday;

    private final N_2 firstName;

    private final N_2 lastName;

    /**
     * All four arguments are checked for null before any field is set.
     */
    public CustomerProfileUpdateInput(N_2 firstName, N_2 lastName, N_2 birthDate, N_2 birthday) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(birthDate, "birthDate");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.birthday = birthday;
    }

    public final N_2 getBirthDate() {
        return this.birthDate;
    }

    public final N_2 getBirthday() {
        return this.birthday;
    }

    public final N_2 getFirstName() {
        return this.firstName;
    }

    public final N_2 getLastName() {
        return this.lastName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerProfileUpdateInput)) {
            return false;
        }
        CustomerProfileUpdateInput that = (CustomerProfileUpdateInput)other;
        if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthDate, that.birthDate)) {
            return false;
        }
        return Intrinsics.areEqual(this.birthday, that.birthday);
    }

    public int hashCode() {
        int firstNameHash = this.firstName.hashCode();
        int lastNameHash = this.lastName.hashCode();
        int birthDateHash = this.birthDate.hashCode();
        return ((firstNameHash * 31 + lastNameHash) * 31 + birthDateHash) * 31 + this.birthday.hashCode();
    }

    public String toString() {
        N_2 firstName = this.firstName;
        N_2 lastName = this.lastName;
        N_2 birthDate = this.birthDate;
        N_2 birthday = this.birthday;
        return "CustomerProfileUpdateInput(firstName=" + firstName + ", lastName=" + lastName + ", birthDate=" + birthDate + ", birthday=" + birthday + ")";
    }

    // Each set bit in mask replaces the matching argument with the absent value.
    public CustomerProfileUpdateInput(N_2 firstName, N_2 lastName, N_2 birthDate, N_2 birthday, int mask, DefaultConstructorMarker marker) {
        // Mask 5 (bits 1 and 4) replaces firstName and birthDate with N_2.a_2.b and keeps lastName
        // and birthday as passed. Mask 15 replaces all four; higher bits are ignored. This
        // delegates to the main constructor, so its null checks still apply.
        this((mask & 1) != 0 ? N_2.a_2.b : firstName, (mask & 2) != 0 ? N_2.a_2.b : lastName, (mask & 4) != 0 ? N_2.a_2.b : birthDate, (mask & 8) != 0 ? N_2.a_2.b : birthday);
    }
}
