/*
 * Shows a list of NPS survey questions as star-rating rows, free-text rows or a fallback row.
 * Questions enter through submitList into an AsyncListDiffer, and getItemViewType maps each
 * response type to a view-type code. onCreateViewHolder inflates the matching binding, and
 * bindItem fills it and wires star clicks or text watching. User input goes out through Listener,
 * while the saved answers in feedbackViewModel.answers set star images and character counts each
 * time a row is bound.
 */
package app.dornevo.feedback

import android.content.res.Resources
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.vallario.core.model.npssurveys.NPSQuestion
import com.vallario.core.model.npssurveys.ResponseType
import app.databinding.FallbackItemBinding
import app.databinding.FreeformItemBinding
import app.databinding.StarItemBinding
import res.R
import com.vallario.app.viewModels.feedback.FeedbackViewModel as DorneVoViewModel

/**
 * The listener receives answer events from bound rows; feedbackViewModel is only read, to restore
 * answers keyed by question.
 */
class NpsQuestionAdapter constructor(
    val listener: Listener,
    private var feedbackViewModel: DorneVoViewModel
) :
    RecyclerView.Adapter<NpsQuestionAdapter.BaseViewHolder>() {

    /**
     * answerIndex is the adapter position captured when the row was bound, not looked up at the
     * moment of the event.
     */
    interface Listener {

        fun onAnswerTextChanged(question: NPSQuestion, answerIndex: Int, answer: String)

        fun onStarSelected(
            question: NPSQuestion,
            answerIndex: Int,
            starAnswer: Int,
            holder: StarViewHolder
        )

    }

    /**
     * Backs getItemCount and every position lookup; the differ computes diffs off the main thread
     * and dispatches the resulting updates to this adapter.
     */
    private val differ: AsyncListDiffer<NPSQuestion> = AsyncListDiffer(this, diffCallback)

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<NPSQuestion>() {
            override fun areItemsTheSame(oldQuestion: NPSQuestion, newQuestion: NPSQuestion): Boolean {
                return oldQuestion.id == newQuestion.id
            }

            // Only text and responseType are compared, so a new list that changes other fields,
            // such as choices, while keeping these equal produces no rebind for that row.
            override fun areContentsTheSame(oldQuestion: NPSQuestion, newQuestion: NPSQuestion): Boolean {
                return oldQuestion.text == newQuestion.text &&
                    oldQuestion.responseType == newQuestion.responseType
            }
        }

        // Star indices are 0-based and choice values 1-based: tapping the third star (starIndex 2)
        // looks for a choice whose value is 3. If no choice or more than one matches, nothing
        // happens. Otherwise the listener is told, and stars 0 to starIndex get the selected
        // description. Star images are not changed here; they are set by updateStarImages during
        // binding.
        private fun setupStarClicks(
            question: NPSQuestion,
            starIndex: Int,
            adapter: NpsQuestionAdapter,
            answerIndex: Int,
            holder: BaseViewHolder,
            binding: StarItemBinding,
            resources: Resources,
            v: View
        ) {

            val answers = question.choices

            // only react when exactly one choice matches the tapped star
            answers?.singleOrNull { it.value?.toInt() == starIndex + 1 }?.let { answer ->

                adapter.listener
                    .onStarSelected(question, answerIndex, starIndex + 1, holder as StarViewHolder)

                binding.feedbackStarImagesView.children.forEachIndexed { i, view ->
                    view.contentDescription = resources.getString(
                        R.string.nps_star_content_description,
                        i + 1,
                        if (i <= starIndex) "selected" else "unselected"
                    )
                }
            }
        }

        // Used as an InputFilter body: every character of source that appears in the
        // nps_allowed_characters string is kept and the rest dropped. With a hypothetical allowed
        // set of letters only, the source "a!b" becomes "ab". The returned text replaces the
        // inserted text.
        private fun filterAllowedChars(
            resources: Resources,
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence {
            val sb = StringBuilder()
            for (i in source.indices) {
                val char = source[i]
                // The resource string is looked up again for each character.
                if (resources.getString(R.string.nps_allowed_characters).contains(char)) {
                    sb.append(char)
                }
            }
            return sb
        }

    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The codes 0, 1 and -1 must match the branches in onCreateViewHolder and bindItem.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position].responseType) {
            ResponseType.STAR_RATING -> {
                0
            }
            ResponseType.FREEFORM_TEXT -> {
                1
            }
            else -> {
                -1
            }
        }
    }

    final override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> { // STAR

                val starItemBinding = StarItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                StarViewHolder(starItemBinding)
            }
            1 -> { // FREEFORM_TEXT

                val freeformItemBinding = FreeformItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                FreeformViewHolder(freeformItemBinding)
            }
            else -> {

                // Any other view type gets the fallback layout in a plain BaseViewHolder; bindItem
                // has no branch for it, so the row shows the layout as inflated.
                val fallbackItemBinding = FallbackItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                BaseViewHolder(fallbackItemBinding)
            }
        }
    }

    /**
     * The diff runs asynchronously, so currentList and getItemCount change only once it has been
     * dispatched.
     */
    fun submitList(list: List<NPSQuestion>) {
        differ.submitList(list)
    }

    private fun bindItem(holder: BaseViewHolder, position: Int) {

        val resources = holder.itemView.context.resources

        // The type is derived again from the current list, so each cast below matches the holder
        // that onCreateViewHolder created for the same code.
        when (getItemViewType(position)) {
            0 -> { // STAR

                val question = differ.currentList[position]

                val starHolder = holder as StarViewHolder

                val binding = starHolder.binding

                binding.questionText.text = question.text

                // Each star's click listener captures this bind's question and position.
                // Descriptions are reset to unselected first, and images then come from the stored
                // answer.
                binding.feedbackStarImagesView.children.forEachIndexed { i, star ->

                    star.setOnClickListener { v ->
                        setupStarClicks(
                            question,
                            i,
                            this,
                            position,
                            holder,
                            binding,
                            resources,
                            v
                        )
                    }

                    star.contentDescription = resources.getString(
                        R.string.nps_star_content_description,
                        i + 1,
                        "unselected"
                    )
                }

                updateStarImages(question, starHolder)

            }
            1 -> { // FREEFORM_TEXT

                val question = differ.currentList[position]

                val freeformHolder = holder as FreeformViewHolder

                val binding = freeformHolder.binding

                binding.questionText.text = question.text // set the question text

                // Assigning the array replaces any earlier filters. Filters run in array order, so
                // characters are removed before the 255-character cap is applied.
                binding.feedbackInput.filters = arrayOf( // keep only the allowed characters
                    InputFilter { source, start, end, dest, dstart, dend ->
                        filterAllowedChars(
                            resources,
                            source,
                            start,
                            end,
                            dest,
                            dstart,
                            dend
                        )
                    },
                    InputFilter.LengthFilter(255)
                )

                binding.feedbackInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Reports the full current text for this question and refreshes the counter.
                    // The counter's maximum comes from the nps_feedback_max_length integer
                    // resource, not from the 255 in the length filter.
                    override fun afterTextChanged(s: Editable?) {
                        listener.onAnswerTextChanged(question, position, s.toString())
                        binding.characterCountText.text = resources.getString(R.string.nps_character_count)
                            .format(s.toString().length, resources.getInteger(R.integer.nps_feedback_max_length))
                    }
                })

                // Starts the counter at 0; updateCharCount then replaces it with the length of any
                // stored answer.
                binding.characterCountText.text = resources.getString(R.string.nps_character_count)
                    .format(0, resources.getInteger(R.integer.nps_feedback_max_length))

                updateCharCount(question, freeformHolder)
            }
        }
    }

    /**
     * Looks up the stored answer for the question and shows its length, or 0 when the answers map
     * is null or has no entry.
     */
    private fun updateCharCount(
        question: NPSQuestion,
        freeformHolder: FreeformViewHolder
    ) {

        val resources = freeformHolder.itemView.context.resources

        val binding = freeformHolder.binding

        feedbackViewModel.answers.value?.get(question)?.let {
            binding.characterCountText.text = resources.getString(R.string.nps_character_count)
                .format(it.length, resources.getInteger(R.integer.nps_feedback_max_length))
        } ?: run {
            binding.characterCountText.text = resources.getString(R.string.nps_character_count)
                .format(0, resources.getInteger(R.integer.nps_feedback_max_length))
        }
    }

    /**
     * The stored answer is parsed as an integer, and stars with an index below that value are
     * filled. For the answer "3", stars 0 to 2 get the filled drawable and the rest the outline.
     * With no answer, every star gets the outline. Each child of the star container is cast to
     * ImageView.
     */
    private fun updateStarImages(question: NPSQuestion, holder: StarViewHolder) {

        val binding = holder.binding

        feedbackViewModel
            .answers.value?.get(question)?.let { answer ->

                binding.feedbackStarImagesView.children.forEachIndexed { i, star ->
                    when {
                        i <= answer.toInt() - 1 -> { // highlight star as positive

                            (star as ImageView).setImageResource(R.drawable.nps_dynamic_star)
                        }
                        else -> { // remove highlight as negative

                            (star as ImageView).setImageResource(R.drawable.nps_dynamic_star_outline)
                        }
                    }
                }
            } ?: run { // remove all highlights

            binding.feedbackStarImagesView.children.forEachIndexed { _, star ->
                (star as ImageView).setImageResource(R.drawable.nps_dynamic_star_outline)
            }
        }
    }

    /**
     * Keeps the binding private and passes its root to RecyclerView. The subclasses expose their
     * own typed binding for bindItem.
     */
    open class BaseViewHolder(
        private val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class StarViewHolder(
        val binding: StarItemBinding
    ) : BaseViewHolder(binding)

    class FreeformViewHolder(
        val binding: FreeformItemBinding
    ) : BaseViewHolder(binding)

}
