/*
 * Serializable display view of a TemplateResponseModel2 whose default flag can be read through
 * isDefault and changed through setDefault.
 */
package tech.dg.telravik.model

import com.telravik.server.data.rx.account.TemplateResponseModel2

import java.io.Serializable

interface TemplateAdapterItem : Serializable {
    fun title(): CharSequence
    fun arrangementTime(): CharSequence
    fun duration(): CharSequence
    fun period(): CharSequence
    fun createdTime(): CharSequence
    fun wrapper(): TemplateResponseModel2
    fun isDefault(): Boolean
    fun setDefault(isDefault: Boolean)
}
