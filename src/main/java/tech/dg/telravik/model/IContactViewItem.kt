/*
 * Generic contact row interface. Wrapper adapts an EnterpriseContact and turns a null name,
 * position or avatar into an empty string.
 */
package tech.dg.telravik.model

import com.telravik.server.data.rx.account.EnterpriseContact

interface IContactViewItem<T> {
    fun name(): CharSequence

    fun phone(): CharSequence

    fun position(): CharSequence

    fun avatarUrl(): String

    fun wrapper(): T

    class Wrapper(private val contact: EnterpriseContact): IContactViewItem<EnterpriseContact> {
        override fun name(): CharSequence {
            return contact.vname ?: ""
        }

        override fun phone(): CharSequence {
            // Returns the phone inside parentheses, so a phone of 123 becomes "(123)".
            return "(${contact.phone})"
        }

        /**
         * The position text comes from the contact's dgKey field.
         */
        override fun position(): CharSequence {
            return contact.dgKey ?: ""
        }

        override fun avatarUrl(): String {
            return contact.avatarUrl ?: ""
        }

        override fun wrapper(): EnterpriseContact {
            return contact
        }
    }
}
