/*
 * Describes the submitDorneVo mutation for the Apollo runtime: one required DorneVoSubmitInput
 * variable, a scalar Boolean result, a compiled selection tree, and the adapters for both
 * directions. The caller builds it with a non-null input. serializeVariables hands the whole
 * mutation to SurveySubmissionInputAdapter, and responses parse through SubmitDorneVoAdapter into
 * Data.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapter.SubmitDorneVoAdapter;
import app.graphql.adapter.SurveySubmissionInputAdapter;
import app.graphql.input.BooleanType;
import app.graphql.input.DorneVoSubmitInput;
import app.graphql.input.MutationType;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mutation that sends one survey submission. equals and hashCode rest only on the input.
 */
public final class SubmitDorneVoMutation implements Mutation {
  /**
   * Holds document(); the public constructor ignores its marker and defers to the private one.
   */
  public static final Companion companion = new Companion(null);

  /**
   * Root selection matching the document: the scalar submitDorneVo field with its one argument.
   */
  private static final List rootSelections = CollectionsKt.listOf(
      new CompiledField.Builder("submitDorneVo", BooleanType.Companion.getBooleanType())
          .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("surveySubmissionInput", new CompiledVariable("surveySubmissionInput")).build()))
          .build()
  );

  private final DorneVoSubmitInput surveySubmissionInput;

  public SubmitDorneVoMutation(DorneVoSubmitInput surveySubmissionInput) {
    // Because null is rejected here, hashCode, equals and serializeVariables read the field
    // without a null check.
    Intrinsics.checkNotNullParameter(surveySubmissionInput, "surveySubmissionInput");
    this.surveySubmissionInput = surveySubmissionInput;
  }

  // Writes the operation variables.
  @Override
  public void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    // The whole mutation, not only the input, is passed to the adapter's toJson.
    SurveySubmissionInputAdapter.INSTANCE.toJson(jsonWriter, customScalarAdapters, this);
  }

  // Adapter for the response data.
  @Override
  public Adapter adapter() {
    // On each call a new ObjectAdapter, with buffering off, wraps the shared response adapter.
    return new ObjectAdapter<>(SubmitDorneVoAdapter.INSTANCE, false);
  }

  @Override
  public CompiledField rootField() {
    // The root data field takes the mutation type and the shared rootSelections; nothing in it
    // depends on the instance.
    return new CompiledField.Builder("data", MutationType.Companion.getMutationType()).selections(rootSelections).build();
  }

  // Operation id: SHA-256 of the document.
  @Override
  public String id() {
    // Returned as written; it is not computed from document() at run time.
    return "bf71d4728d795166fe4dfd41d80507ddc80c64c228234ad2169d66f94a3b8291";
  }

  @Override
  public String document() {
    return companion.document();
  }

  @Override
  public String name() {
    return "submitDorneVo";
  }

  public final DorneVoSubmitInput getSurveySubmissionInput() {
    return this.surveySubmissionInput;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SubmitDorneVoMutation)) {
      return false;
    }
    // Delegates to DorneVoSubmitInput.equals through the null-safe areEqual, so two mutations with
    // equal inputs are equal.
    return Intrinsics.areEqual(this.surveySubmissionInput, ((SubmitDorneVoMutation) obj).surveySubmissionInput);
  }

  @Override
  public int hashCode() {
    // The input is never null here, because the constructor refuses a null input.
    return this.surveySubmissionInput.hashCode();
  }

  @Override
  public String toString() {
    return "SubmitDorneVoMutation(surveySubmissionInput=" + this.surveySubmissionInput + ")";
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final String document() {
      // The field returns a scalar, so it has no selection set.
      return "mutation submitDorneVo($surveySubmissionInput: DorneVoSubmitInput!) { submitDorneVo(surveySubmissionInput: $surveySubmissionInput) }";
    }

    private Companion() {
    }
  }

  /**
   * submitDorneVo may be null; hashCode then yields 0.
   */
  public static final class Data implements Mutation.Data {
    private final Boolean submitDorneVo;

    public Data(Boolean submitDorneVo) {
      this.submitDorneVo = submitDorneVo;
    }

    public final Boolean getSubmitDorneVo() {
      return this.submitDorneVo;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Data)) {
        return false;
      }
      // areEqual treats two null results as equal, and a null against true or false as unequal.
      return Intrinsics.areEqual(this.submitDorneVo, ((Data) obj).submitDorneVo);
    }

    @Override
    public int hashCode() {
      Boolean value = this.submitDorneVo;
      // A present value uses Boolean.hashCode, which gives 1231 for true and 1237 for false.
      return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
      return "Data(submitDorneVo=" + this.submitDorneVo + ")";
    }
  }
}
