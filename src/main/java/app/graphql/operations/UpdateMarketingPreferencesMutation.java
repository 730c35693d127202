/*
 * Describes one GraphQL mutation that sends a MarketingPreferencesInput as the $prefs variable and
 * reads back __typename and two nullable Boolean flags. The client runtime writes the variables
 * through serializeVariables and sends document() or id(). It then turns the response into Data
 * through adapter(), using the selection tree from rootField(). Data wraps an
 * UpdateMarketingPreferences, which carries the returned values. The only per-instance state is
 * prefs, so operations with equal inputs are equal and hash the same, while the query text lives
 * once in the shared Companion.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapter.PreferencesInputAdapter;
import app.graphql.adapter.UpdateMarketingPreferencesDataAdapter;
import app.graphql.input.MarketingPreferencesInput;
import app.graphql.input.MutationType;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateMarketingPreferencesMutation implements Mutation {
  /**
   * Single Companion shared by every instance; document() delegates to it, so all operations of
   * this type return the same text. The null argument only fills the marker parameter of the
   * public constructor.
   */
  public static final Companion companion = new Companion(null);

  /**
   * Input sent as $prefs; set once, never null after construction, and the sole basis for equals,
   * hashCode and toString.
   */
  private final MarketingPreferencesInput prefs;

  public UpdateMarketingPreferencesMutation(MarketingPreferencesInput prefs) {
    // Fails at construction on a null input instead of later during serialization; the label
    // matches the variable name in the document.
    Intrinsics.checkNotNullParameter(prefs, "prefs");
    this.prefs = prefs;
  }

  // Writes the operation variables.
  @Override
  public void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    // The whole operation, not just prefs, is handed to the input adapter, which reads the
    // variable values from it.
    PreferencesInputAdapter.INSTANCE.toJson(jsonWriter, customScalarAdapters, this);
  }

  // Adapter for the response data.
  @Override
  public Adapter adapter() {
    // Each call builds a new wrapper around the shared data adapter, which yields Data from the
    // response.
    return new ObjectAdapter<>(UpdateMarketingPreferencesDataAdapter.INSTANCE, false);
  }

  // Root field with the selections of this mutation.
  @Override
  public CompiledField rootField() {
    // The selections class has the same simple name as this class, so it is named in full here to
    // avoid a clash; the root is called data and typed as the mutation type.
    return new CompiledField.Builder("data", MutationType.Companion.getMutationType()).selections(api.graphql.selections.UpdateMarketingPreferencesMutation.INSTANCE.getRootSelections()).build();
  }

  // Operation id.
  @Override
  public String id() {
    // Fixed literal returned unchanged; it is not computed from document(), so editing the
    // document text leaves this value as it is.
    return "0c6ac249397a02a6ccf55d9648f83915e7356e8fc362678e4aa07731c2fc5dc8";
  }

  // Operation document.
  @Override
  public String document() {
    return companion.document();
  }

  /**
   * Only prefs is compared, through a null-safe equality check, so operations built from equal
   * inputs are treated as the same operation.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof UpdateMarketingPreferencesMutation)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.prefs, ((UpdateMarketingPreferencesMutation) obj).prefs)) {
      return false;
    }
    return true;
  }

  public final MarketingPreferencesInput getPrefs() {
    return this.prefs;
  }

  @Override
  public int hashCode() {
    // No null guard is needed because the constructor rejects a null prefs; this uses the same
    // single field as equals.
    return this.prefs.hashCode();
  }

  @Override
  public String name() {
    // Matches the operation name declared in the document string.
    return "updateMarketingPreferences";
  }

  @Override
  public String toString() {
    return "UpdateMarketingPreferencesMutation(prefs=" + this.prefs + ")";
  }

  public static final class Companion {
    /**
     * Ignores the marker and delegates to the private constructor; the static field passes null
     * for it.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final String document() {
      // Declares $prefs as a required MarketingPreferencesInput and passes it as
      // marketingPreferencesInput; the three selected fields correspond to the three fields held
      // by UpdateMarketingPreferences.
      return "mutation updateMarketingPreferences($prefs: MarketingPreferencesInput!) { updateMarketingPreferences(marketingPreferencesInput: $prefs) { __typename communicationFinishLine communicationVallaRio } }";
    }

    private Companion() {
    }
  }

  public static final class UpdateMarketingPreferences {
    private final Boolean communicationFinishLine;
    private final Boolean communicationVallaRio;
    private final String typename;

    public UpdateMarketingPreferences(String typename, Boolean communicationFinishLine, Boolean communicationVallaRio) {
      // __typename is required and a null value throws, while both flags may be null and are
      // stored as given.
      Intrinsics.checkNotNullParameter(typename, "__typename");
      this.typename = typename;
      this.communicationFinishLine = communicationFinishLine;
      this.communicationVallaRio = communicationVallaRio;
    }

    public final Boolean getCommunicationFinishLine() {
      return this.communicationFinishLine;
    }

    public final Boolean getCommunicationVallaRio() {
      return this.communicationVallaRio;
    }

    public final String getTypename() {
      return this.typename;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof UpdateMarketingPreferences)) {
        return false;
      }
      UpdateMarketingPreferences updateMarketingPreferences = (UpdateMarketingPreferences) obj;
      if (!Intrinsics.areEqual(this.typename, updateMarketingPreferences.typename)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.communicationFinishLine, updateMarketingPreferences.communicationFinishLine)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.communicationVallaRio, updateMarketingPreferences.communicationVallaRio)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the fields with the usual multiply-by-31 scheme, with a null flag counting as 0.
      // For example, typename hash h, communicationFinishLine TRUE (hash 1231) and
      // communicationVallaRio null give (h*31 + 1231)*31 + 0, and int overflow simply wraps.
      int result = this.typename.hashCode() * 31;
      Boolean finishLine = this.communicationFinishLine;
      int vallaRioHash = 0;
      int finishLineHash;
      if (finishLine == null) {
        finishLineHash = 0;
      } else {
        finishLineHash = finishLine.hashCode();
      }
      int combined = (result + finishLineHash) * 31;
      Boolean vallaRio = this.communicationVallaRio;
      if (vallaRio != null) {
        vallaRioHash = vallaRio.hashCode();
      }
      return combined + vallaRioHash;
    }

    @Override
    public String toString() {
      String typename = this.typename;
      Boolean finishLine = this.communicationFinishLine;
      Boolean vallaRio = this.communicationVallaRio;
      return "UpdateMarketingPreferences(__typename=" + typename + ", communicationFinishLine=" + finishLine + ", communicationVallaRio=" + vallaRio + ")";
    }
  }

  /**
   * Top-level response holder. Its single field may be null, which equals and hashCode both
   * accept.
   */
  public static final class Data implements Mutation.Data {
    private final UpdateMarketingPreferences updateMarketingPreferences;

    public Data(UpdateMarketingPreferences updateMarketingPreferences) {
      this.updateMarketingPreferences = updateMarketingPreferences;
    }

    public final UpdateMarketingPreferences getUpdateMarketingPreferences() {
      return this.updateMarketingPreferences;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Data)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.updateMarketingPreferences, ((Data) obj).updateMarketingPreferences)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      UpdateMarketingPreferences preferences = this.updateMarketingPreferences;
      // A null result hashes to 0 instead of throwing.
      return preferences == null ? 0 : preferences.hashCode();
    }

    @Override
    public String toString() {
      return "Data(updateMarketingPreferences=" + this.updateMarketingPreferences + ")";
    }
  }
}
