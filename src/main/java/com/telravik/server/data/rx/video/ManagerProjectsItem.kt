/*
 * Serializable immutable pair of a numeric project id and its name.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class ManagerProjectsItem(
    val projectId: Int,
    val projectName: String
) : Serializable
