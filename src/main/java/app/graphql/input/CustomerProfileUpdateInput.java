package app.graphql.input;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Four Optional fields. Equality, hash and text form all use the argument order firstName, lastName,
 * birthDate, birthday.
 */
public final class CustomerProfileUpdateInput {
    private final Optional birthDate;

    private final Optional birthday;

    private final Optional firstName;

    private final Optional lastName;

    /**
     * All four arguments are checked for null before any field is set.
     */
    public CustomerProfileUpdateInput(Optional firstName, Optional lastName, Optional birthDate, Optional birthday) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(birthDate, "birthDate");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.birthday = birthday;
    }

    public final Optional getBirthDate() {
        return this.birthDate;
    }

    public final Optional getBirthday() {
        return this.birthday;
    }

    public final Optional getFirstName() {
        return this.firstName;
    }

    public final Optional getLastName() {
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
        Optional firstName = this.firstName;
        Optional lastName = this.lastName;
        Optional birthDate = this.birthDate;
        Optional birthday = this.birthday;
        return "CustomerProfileUpdateInput(firstName=" + firstName + ", lastName=" + lastName + ", birthDate=" + birthDate + ", birthday=" + birthday + ")";
    }

    // Each set bit in mask replaces the matching argument with the absent value.
    public CustomerProfileUpdateInput(Optional firstName, Optional lastName, Optional birthDate, Optional birthday, int mask, DefaultConstructorMarker marker) {
        // Mask 5 (bits 1 and 4) replaces firstName and birthDate with Optional.Absent.INSTANCE and keeps lastName
        // and birthday as passed. Mask 15 replaces all four; higher bits are ignored. This
        // delegates to the main constructor, so its null checks still apply.
        this((mask & 1) != 0 ? Optional.Absent.INSTANCE : firstName, (mask & 2) != 0 ? Optional.Absent.INSTANCE : lastName, (mask & 4) != 0 ? Optional.Absent.INSTANCE : birthDate, (mask & 8) != 0 ? Optional.Absent.INSTANCE : birthday);
    }
}
