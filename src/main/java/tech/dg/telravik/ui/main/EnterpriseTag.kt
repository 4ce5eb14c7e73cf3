package tech.dg.telravik.ui.main

/**
 * The project a code belongs to: its id and its name.
 */
interface EnterpriseTag {
    fun id(): String
    fun title(): String?

    class Impl(private val id: String, private val title: String?) : EnterpriseTag {
        override fun id(): String = id
        override fun title(): String? = title
    }
}
