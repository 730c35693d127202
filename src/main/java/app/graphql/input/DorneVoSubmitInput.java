/*
 * Immutable value holding a survey submission's token id, survey id and answer list, with equality
 * and hashing over all three.
 */
package app.graphql.input;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A survey submission: the survey token and id, and the answers, each an NpsAnswerInput.
 */
public final class DorneVoSubmitInput {
    private final String npsTokenId;

    private final String surveyId;

    private final List answers;

    public DorneVoSubmitInput(String npsTokenId, String surveyId, List answers) {
        // All three arguments must be non-null; a null throws before any field is assigned.
        Intrinsics.checkNotNullParameter(npsTokenId, "npsTokenId");
        Intrinsics.checkNotNullParameter(surveyId, "surveyId");
        Intrinsics.checkNotNullParameter(answers, "answers");
        this.npsTokenId = npsTokenId;
        this.surveyId = surveyId;
        // The raw List is kept by reference, so later changes to the caller's list show through
        // here and change hashCode.
        this.answers = answers;
    }

    public final String getNpsTokenId() {
        return this.npsTokenId;
    }

    public final String getSurveyId() {
        return this.surveyId;
    }

    public final List getAnswers() {
        return this.answers;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DorneVoSubmitInput)) {
            return false;
        }
        DorneVoSubmitInput that = (DorneVoSubmitInput)other;
        if (!Intrinsics.areEqual(this.npsTokenId, that.npsTokenId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surveyId, that.surveyId)) {
            return false;
        }
        // List equality goes element by element in order, so the same answers in a different order
        // make two inputs unequal.
        return Intrinsics.areEqual(this.answers, that.answers);
    }

    public int hashCode() {
        // Example: npsTokenId "a" (97), surveyId "b" (98) and an empty list (1) give
        // (97*31+98)*31+1 = 96256.
        return (this.npsTokenId.hashCode() * 31 + this.surveyId.hashCode()) * 31 + this.answers.hashCode();
    }

    public String toString() {
        return "DorneVoSubmitInput(npsTokenId=" + this.npsTokenId + ", surveyId=" + this.surveyId + ", answers=" + this.answers + ")";
    }
}
