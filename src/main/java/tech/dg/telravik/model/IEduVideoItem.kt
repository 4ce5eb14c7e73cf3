/*
 * Turns a TrainVideo2 record into ready-made display strings for a video list. It also holds
 * selection state and pinyin forms of the title and description. WrapperEduVideoItem converts to
 * pinyin once, when it is built, and keeps the results in fields, so reading pinyinForTitle or
 * pinyinForDesc never repeats the conversion. The duration strings are rebuilt from videoDuration
 * on each call. Equality and hashCode depend only on the wrapped record, so two wrappers of equal
 * records match even when their selection flags differ.
 */
package tech.dg.telravik.model

import com.telravik.server.data.rx.account.TrainVideo2
import com.github.promeg.pinyinhelper.Pinyin

interface IEduVideoItem {
    fun title(): String
    fun videoLength(): String
    fun videoDesc(): String
    fun videoType(): String
    fun learnDuration(): CharSequence
    fun wrapper(): TrainVideo2
    fun pinyinForTitle(): String
    fun pinyinForDesc(): String
    fun pdfUrl(): String
    fun imgUrl(): String
    var isSelected: Boolean
    fun selectedVisible(): Boolean
    fun setSelectedVisible(visible: Boolean)


    /**
     * isSelected starts false and visible starts true. Both belong to this wrapper only and are
     * never written into trainVideo.
     */
    class WrapperEduVideoItem(private val trainVideo: TrainVideo2) : IEduVideoItem {
        override var isSelected: Boolean = false
        private var pinyinForTitle: String = ""
        private var pinyinForDesc: String = ""
        private var visible: Boolean = true

        // Pinyin is taken here with an empty separator, so later changes to the record's title or
        // description do not reach the stored pinyin.
        init {
            pinyinForTitle = Pinyin.toPinyin(trainVideo.videoTitle, "")
            pinyinForDesc = Pinyin.toPinyin(trainVideo.videoDesc, "")
        }

        override fun title(): String {
            return trainVideo.videoTitle ?: ""
        }

        override fun imgUrl(): String {
            return trainVideo.videoCoverUrl ?: ""
        }

        override fun videoLength(): String {
            // videoDuration is split into whole minutes and leftover seconds. Seconds under 10 get
            // a leading zero, and a zero remainder drops the seconds. For example, 125 gives "时长:
            // 2分05秒", 180 gives "时长: 3分钟" and 7 gives "时长: 07秒".
            val m = trainVideo.videoDuration / 60
            val s = trainVideo.videoDuration % 60
            return if (m > 0)
                if (s == 0)
                    "时长: ${m}分钟"
                else if (s < 10)
                    "时长: ${m}分0${s}秒"
                else "时长: ${m}分${s}秒"
            else if (s < 10)
                "时长: 0${s}秒"
            else
                "时长: ${s}秒"
        }

        override fun videoDesc(): String {
            return "简介: ${trainVideo.videoDesc}"
        }

        override fun videoType(): String {
            return "类型: "
        }

        override fun learnDuration(): CharSequence {
            // Uses the same minute and second formatting as videoLength, read from the same
            // videoDuration, but with a different label.
            val m = trainVideo.videoDuration / 60
            val s = trainVideo.videoDuration % 60
            return if (m > 0)
                if (s == 0)
                    "pdf学习时长: ${m}分钟"
                else if (s < 10)
                    "pdf学习时长: ${m}分0${s}秒"
                else "pdf学习时长: ${m}分${s}秒"
            else if (s < 10)
                "pdf学习时长: 0${s}秒"
            else
                "pdf学习时长: ${s}秒"
        }

        override fun wrapper(): TrainVideo2 {
            return trainVideo
        }

        override fun pinyinForTitle(): String {
            return pinyinForTitle
        }

        override fun pinyinForDesc(): String {
            return pinyinForDesc
        }

        override fun setSelectedVisible(visible: Boolean) {
            this.visible = visible
        }

        override fun selectedVisible(): Boolean {
            return visible
        }

        override fun pdfUrl(): String {
            return ""
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WrapperEduVideoItem) return false

            if (trainVideo != other.trainVideo) return false

            return true
        }

        override fun hashCode(): Int {
            return trainVideo.hashCode()
        }


    }
}
