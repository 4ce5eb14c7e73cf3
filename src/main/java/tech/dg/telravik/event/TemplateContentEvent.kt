/*
 * Event wrapping a mutable Content whose text and video URL default to empty.
 */
package tech.dg.telravik.event

class TemplateContentEvent(val content: Content) {
    class Content {
        var content: String = ""
        var videoUrl: String = ""
    }
}
