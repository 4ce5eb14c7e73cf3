/*
 * Team, project and contact details of a QR code result; only leaderWorkTypeName has a default, an
 * empty string.
 */
package tech.dg.telravik.model

data class QrCodeResult(
		var code: String?,
		var teamName: String?,
		var projectName: String?,
		var responsiblePersonName: String?,
		var responsiblePersonPhone: String?,
		var leaderWorkType: String?,
		var isNoAudit: Boolean,
		var leaderWorkTypeName: String? = ""
)
