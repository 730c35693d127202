/*
 * Shows progress through an ordered list of try-on statuses as a row of TryOnStatusNodeView nodes,
 * plus a title and a subtitle. setStatuses must run first: it builds one node per status and tags
 * each node with its status. setCurrentStatus then finds the node by tag, marks the earlier nodes
 * fulfilled and the match as processing, and fills in the text through bindStatus. The PICKED
 * status uses format strings filled with the pickup location name instead of the status's own
 * title and subtitle.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.get
import com.vallario.core.model.temporal.store.storemode.TryOnStatus
import databinding.TryOnStatusIndicatorBinding
import app.res.StringResources

class TryOnStatusIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var pickupLocationName = context.getString(StringResources.defaultPickupLocationName)
    private var statuses: List<TryOnStatus.Status> = ArrayList()

    val binding = TryOnStatusIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * pickedIndicator is visible only for PICKED; for any other status it becomes invisible but
     * keeps its space.
     */
    private fun bindStatus(newStatus: TryOnStatus.Status) {
        binding.run {
            pickedIndicator.visibility =
                if (newStatus == TryOnStatus.Status.PICKED) VISIBLE else INVISIBLE

            val data = newStatus.statusData

            val titleText =
                if (newStatus == TryOnStatus.Status.PICKED) {
                    String.format(
                        context.getString(StringResources.tryOnPickedTitle),
                        pickupLocationName
                    )
                } else {
                    data.title
                }

            titleView.text = titleText

            subtitleView.text =
                if (newStatus == TryOnStatus.Status.PICKED) {
                    String.format(
                        context.getString(StringResources.tryOnPickedSubtitle),
                        pickupLocationName
                    )
                } else {
                    data.subtitle
                }

            // The title and subtitle, joined by a space, become the content description and are
            // announced, so screen reader users hear each status change.
            indicatorView.contentDescription = "${titleView.text} ${subtitleView.text}"
            indicatorView.announceForAccessibility(indicatorView.contentDescription)
        }
    }

    /**
     * Clears both flags on every node, so setCurrentStatus can rebuild the progress from nothing.
     */
    private fun resetNodes() {
        binding.run {
            for (i in 0 until viewStatusNodesContainer.childCount) {
                val node = viewStatusNodesContainer.getChildAt(i)
                if (node is TryOnStatusNodeView) {
                    node.fulfilled(false)
                    node.processing(false)
                }
            }
        }
    }

    fun containsStatus(status: TryOnStatus.Status) = statuses.contains(status)

    /**
     * Reads the last child, so the container needs at least one node. Only when that last node is
     * processing are all nodes marked fulfilled; otherwise nothing changes.
     */
    fun updateNodes() {
        binding.run {
            val lastView =
                viewStatusNodesContainer[viewStatusNodesContainer.childCount - 1]

            if (lastView is TryOnStatusNodeView) {
                if (lastView.isProcessing) {
                    for (i in 0 until viewStatusNodesContainer.childCount) {
                        val node = viewStatusNodesContainer.getChildAt(i)
                        if (node is TryOnStatusNodeView) {
                            node.fulfilled(true)
                        }
                    }
                }
            }
        }
    }

    fun setStatuses(statuses: List<TryOnStatus.Status>, pickupLocationName: String) {
        this.pickupLocationName = pickupLocationName
        this.statuses = statuses
        // For three statuses the nodes get steps 1, 2 and 3. The first node has hideStepOne called
        // and the last has hideStepTwo called, so a single status gets both calls on the same
        // node. Each node has weight 1, so the nodes share the row equally.
        for ((i, status) in statuses.withIndex()) {
            val step = i + 1
            val tryOnStepView = TryOnStatusNodeView(context, null, 0).status(status)
            tryOnStepView.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1F
                )
            tryOnStepView.tag = status
            tryOnStepView.step = step
            if (i == 0) {
                tryOnStepView.hideStepOne()
            }
            if (i == statuses.lastIndex) {
                tryOnStepView.hideStepTwo()
            }
            binding.viewStatusNodesContainer.addView(tryOnStepView)
        }
    }

    fun setCurrentStatus(newStatus: TryOnStatus.Status) {
        // A status that was not passed to setStatuses is ignored, and the indicator stays as it
        // was.
        if (!containsStatus(newStatus)) return

        binding.run {
            pickedIndicator.visibility = INVISIBLE

            resetNodes()

            // For statuses A, B and C with new status B, A is fulfilled, B becomes processing and
            // the loop stops, so C keeps its reset state.
            for (i in 0 until viewStatusNodesContainer.childCount) {
                val node = viewStatusNodesContainer.getChildAt(i)
                // Only nodes created by setStatuses carry a status tag, so the cast holds on a tag
                // match.
                if (node.tag == newStatus) {
                    (node as TryOnStatusNodeView).processing(true)
                    bindStatus(newStatus)
                    break
                } else if (node is TryOnStatusNodeView) {
                    node.fulfilled(true)
                }
            }
        }
    }

    /**
     * Click listeners set on this view go to pickedIndicator, not to the whole frame.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.pickedIndicator.setOnClickListener(l)
    }
}
