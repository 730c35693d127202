package app.account3

import com.vallario.core.model.CustomerCategory

/** The shoe sizes the size sheet offers for each customer category (US sizes). */
class ShoeSizeRepositoryImpl : CategoryListSource {
    override fun getMenList(): List<String> = listOf("7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5", "12", "13", "14")

    override fun getWomenList(): List<String> = listOf("5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "11")

    override fun getBoysList(): List<String> = listOf("10.5C", "11C", "12C", "13C", "1Y", "2Y", "3Y", "4Y", "5Y", "6Y", "7Y")

    override fun getGirlsList(): List<String> = listOf("10.5C", "11C", "12C", "13C", "1Y", "2Y", "3Y", "4Y", "5Y", "6Y", "7Y")

    override fun getListFor(customerCategory: CustomerCategory): List<String> =
        @Suppress("UNCHECKED_CAST")
        (CategoryListSource.DefaultImpls.forCategory(this, customerCategory) as List<String>)
}
