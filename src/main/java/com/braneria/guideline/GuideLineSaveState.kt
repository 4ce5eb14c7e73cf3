package com.braneria.guideline

import com.braneria.kv_cache.SpHelper

/**
 * How far the user has come through the app's guide. Steps: below 11 the "我的" tab guide is due,
 * below 12 the apply-group guide, below 16 the task guides; 16 means the guide is done.
 */
class GuideLineSaveState(val step: Int, val subStep: Int) {

    companion object {
        private const val KEY = "guide_line_save_state"

        fun save(state: GuideLineSaveState) = SpHelper.saveData(KEY, state)

        fun getGuideLineSaveState(): GuideLineSaveState =
            SpHelper.getData(KEY, GuideLineSaveState::class.java) ?: GuideLineSaveState(0, 0)

        fun isNeedShowFirstMeTab2(): Boolean = getGuideLineSaveState().step < 11

        fun isNeedShowApplyGroup(): Boolean = getGuideLineSaveState().step < 12

        fun isNeedShowTask2(): Boolean = getGuideLineSaveState().step < 16

        fun isNeedShowLookTask2(): Boolean = getGuideLineSaveState().step < 16

        fun isGuideLineNotDone2(): Boolean = getGuideLineSaveState().step < 16
    }
}
