/*
 * Holds a teacher's application: personal details, education and English certificate images,
 * teaching experiences, and the audit's status, reason and time.
 */
package com.telravik.server.data.rx.account

/**
 * Every property is a nullable val; each certificate image comes as two strings, a plain one and a
 * Full one.
 */
data class TeacherApply(
        val address: String?,
        val auditReason: String?,
        val auditStatus: Int?,
        val auditTime: String?,
        val birthday: String?,
        val education: String?, // 学历
        val educationCertificateImage: String?, // 学历证书
        val educationCertificateImageFull: String?,
        val englishCertificateImage: String?, // 英语证书
        val englishCertificateImageFull: String?,
        val experiences: ArrayList<Experiences>?, // 教学经历
        val gender: Int?,
        val id: Int?,
        val mobile: String?,
        val name: String?,
        val nationality: String?,
        val userId: Int?
)
