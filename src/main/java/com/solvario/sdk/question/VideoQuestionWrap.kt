/*
 * Adapts a VideoQuestion to QuestionsController.IQuestionItem. result follows isRight, and the two
 * options always get opposite results, picked by a coin flip made once per instance.
 */
package com.solvario.sdk.question

import com.telravik.server.data.rx.account.VideoQuestion

class VideoQuestionWrap(var videoQuestion: VideoQuestion) : QuestionsController.IQuestionItem {
    /**
     * This is 0 or 1 and is fixed for the object's life; for example, 1 makes optionOne Correct
     * and optionTwo Error.
     */
    private val random = (Math.random() * 2).toInt()
    override fun result(): QuestionsController.IQuestionItem.Result {
        return if (videoQuestion.isRight == 1) QuestionsController.IQuestionItem.Result.Correct else QuestionsController.IQuestionItem.Result.Error
    }

    override fun content(): CharSequence {
        // Throws if the question's content is null.
        return videoQuestion.content!!
    }

    override fun optionOne(): QuestionsController.IQuestionItem.Result {
        return if (random == 1) QuestionsController.IQuestionItem.Result.Correct else QuestionsController.IQuestionItem.Result.Error
    }

    override fun optionTwo(): QuestionsController.IQuestionItem.Result {
        return if (random == 1) QuestionsController.IQuestionItem.Result.Error else QuestionsController.IQuestionItem.Result.Correct
    }
}
