/*
 * Data holder that wraps a single TemplateResponseModel.
 */
package tech.dg.telravik.model

import com.telravik.server.data.rx.account.TemplateResponseModel

data class TemplateRecord(var model: TemplateResponseModel)
