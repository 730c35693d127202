/*
 * Describes one GraphQL mutation that sends a ShoppingPreferencesInput as $prefs and reads back
 * the updated preferences through the FullShoppingPreferences fragment. The runtime writes
 * variables through serializeVariables and sends document() or id(). It then parses the response
 * with adapter(), using the selection tree from rootField(). That response becomes Data, which
 * wraps an UpdateShoppingPreferences holding __typename plus the fragment object. The operation's
 * identity rests only on prefs, and the query text comes from the shared Companion.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.data.fragment.FullShoppingPreferences;
import app.graphql.adapter.ShoppingPreferencesInputAdapter;
import app.graphql.adapter.UpdateShoppingPreferencesAdapter;
import app.graphql.input.MutationType;
import app.graphql.input.ShoppingPreferencesInput;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateShoppingPreferencesMutation implements Mutation {
  /**
   * Single Companion shared by all instances; the null argument only fills the marker parameter of
   * its public constructor.
   */
  public static final Companion companion = new Companion(null);

  /**
   * Input sent as $prefs; non-null after construction and the only field used by equals, hashCode
   * and toString.
   */
  private final ShoppingPreferencesInput prefs;

  public UpdateShoppingPreferencesMutation(ShoppingPreferencesInput shoppingPreferencesInput) {
    // Rejects a null input immediately; the label matches the variable name in the document.
    Intrinsics.checkNotNullParameter(shoppingPreferencesInput, "prefs");
    this.prefs = shoppingPreferencesInput;
  }

  // Writes the operation variables.
  @Override
  public void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    // Passes the operation itself, so the input adapter reads prefs from it when writing the
    // variables.
    ShoppingPreferencesInputAdapter.INSTANCE.toJson(jsonWriter, customScalarAdapters, this);
  }

  // Adapter for the response data.
  @Override
  public Adapter adapter() {
    // Wraps the shared response adapter in a fresh object adapter on each call.
    return new ObjectAdapter<>(UpdateShoppingPreferencesAdapter.INSTANCE, false);
  }

  // Root field with the selections of this mutation.
  @Override
  public CompiledField rootField() {
    // The selections class shares this class's simple name, so it is written fully qualified; the
    // root field is data with the mutation type.
    return new CompiledField.Builder("data", MutationType.Companion.getMutationType()).selections(api.graphql.selections.UpdateShoppingPreferencesMutation.INSTANCE.getRootSelections()).build();
  }

  // Operation id.
  @Override
  public String id() {
    // Constant literal; it does not change when document() is edited.
    return "03b0dbbb4a5040963496e90e28f0287c2e87995ca7e09b9f2f78f60ac8a39932";
  }

  // Operation document.
  @Override
  public String document() {
    return companion.document();
  }

  /**
   * Identity depends only on prefs, compared with a null-safe equality check.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof UpdateShoppingPreferencesMutation)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.prefs, ((UpdateShoppingPreferencesMutation) obj).prefs)) {
      return false;
    }
    return true;
  }

  public final ShoppingPreferencesInput getPrefs() {
    return this.prefs;
  }

  @Override
  public int hashCode() {
    // Safe to call hashCode directly since the constructor never lets prefs be null.
    return this.prefs.hashCode();
  }

  @Override
  public String name() {
    // Same name as the one declared in the document text.
    return "updateShoppingPreferences";
  }

  @Override
  public String toString() {
    return "UpdateShoppingPreferencesMutation(prefs=" + this.prefs + ")";
  }

  public static final class Companion {
    /**
     * Marker parameter is ignored; it only routes to the private constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final String document() {
      // The operation selects the fragment, and the fragment definition is appended after it in
      // the same string. The fragment covers brands, categories and a sizes object with four size
      // fields, which FullShoppingPreferences must match.
      return "mutation updateShoppingPreferences($prefs: ShoppingPreferencesInput!) { updateShoppingPreferences(shoppingPreferencesInput: $prefs) { __typename ...FullShoppingPreferences } }  fragment FullShoppingPreferences on ShoppingPreferences { brands categories sizes { mensSize womensSize boysSize girlsSize } }";
    }

    private Companion() {
    }
  }

  /**
   * One returned object: its concrete __typename plus the fields read through the fragment.
   */
  public static final class UpdateShoppingPreferences {
    private final FullShoppingPreferences fullShoppingPreferences;
    private final String typename;

    public UpdateShoppingPreferences(String typename, FullShoppingPreferences fullShoppingPreferences) {
      // Both __typename and the fragment object are required, and a null value for either throws
      // here.
      Intrinsics.checkNotNullParameter(typename, "__typename");
      Intrinsics.checkNotNullParameter(fullShoppingPreferences, "fullShoppingPreferences");
      this.typename = typename;
      this.fullShoppingPreferences = fullShoppingPreferences;
    }

    public final FullShoppingPreferences getFullShoppingPreferences() {
      return this.fullShoppingPreferences;
    }

    public final String getTypename() {
      return this.typename;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof UpdateShoppingPreferences)) {
        return false;
      }
      UpdateShoppingPreferences updateShoppingPreferences = (UpdateShoppingPreferences) obj;
      if (!Intrinsics.areEqual(this.typename, updateShoppingPreferences.typename)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.fullShoppingPreferences, updateShoppingPreferences.fullShoppingPreferences)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // No null checks are needed because both fields are non-null by construction. For example,
      // typename hash t and fragment hash f give t*31 + f, with int overflow wrapping.
      return (this.typename.hashCode() * 31) + this.fullShoppingPreferences.hashCode();
    }

    @Override
    public String toString() {
      String typename = this.typename;
      FullShoppingPreferences fullShoppingPreferences = this.fullShoppingPreferences;
      return "UpdateShoppingPreferences(__typename=" + typename + ", fullShoppingPreferences=" + fullShoppingPreferences + ")";
    }
  }

  /**
   * Top-level response holder whose field may be null.
   */
  public static final class Data implements Mutation.Data {
    private final UpdateShoppingPreferences updateShoppingPreferences;

    public Data(UpdateShoppingPreferences updateShoppingPreferences) {
      this.updateShoppingPreferences = updateShoppingPreferences;
    }

    public final UpdateShoppingPreferences getUpdateShoppingPreferences() {
      return this.updateShoppingPreferences;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Data)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.updateShoppingPreferences, ((Data) obj).updateShoppingPreferences)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      UpdateShoppingPreferences preferences = this.updateShoppingPreferences;
      // A null root result hashes to 0, matching the null-safe comparison in equals.
      return preferences == null ? 0 : preferences.hashCode();
    }

    @Override
    public String toString() {
      return "Data(updateShoppingPreferences=" + this.updateShoppingPreferences + ")";
    }
  }
}
