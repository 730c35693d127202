package loyalty.rewards2

/** Called with the id of the wallet reward the member tapped. */
fun interface RewardDetailClickListener {
    fun onClick(rewardId: String)
}
