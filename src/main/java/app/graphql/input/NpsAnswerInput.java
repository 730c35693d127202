/*
 * Immutable value of one answer: a question id, an optional label and a required value, compared
 * by all three.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.Intrinsics;

/**
 * One answer of a survey submission. label is sent only when Present.
 */
public final class NpsAnswerInput {
    private final String questionId;

    /**
     * An Apollo Optional that is itself never null; a missing label is Optional.Absent, not null.
     */
    private final Optional label;

    private final String value;

    public NpsAnswerInput(String questionId, Optional label, String value) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.questionId = questionId;
        this.label = label;
        this.value = value;
    }

    public final String getQuestionId() {
        return this.questionId;
    }

    public final Optional getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NpsAnswerInput)) {
            return false;
        }
        NpsAnswerInput that = (NpsAnswerInput)other;
        if (!Intrinsics.areEqual(this.questionId, that.questionId)) {
            return false;
        }
        // An Absent label never equals a Present one, so two answers that differ only in whether a
        // label is set are distinct.
        if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, that.value);
    }

    public int hashCode() {
        // Folds as (questionId*31 + label)*31 + value, so the Optional's own hash takes part even
        // when the label is Absent.
        return (this.questionId.hashCode() * 31 + this.label.hashCode()) * 31 + this.value.hashCode();
    }

    public String toString() {
        return "NpsAnswerInput(questionId=" + this.questionId + ", label=" + this.label + ", value=" + this.value + ")";
    }
}
