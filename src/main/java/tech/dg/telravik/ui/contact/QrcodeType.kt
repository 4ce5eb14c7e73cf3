/*
 * Names three QR code colours, each with a hex colour and a label.
 */
package tech.dg.telravik.ui.contact

enum class QrcodeType(var color: String, var text: String){
    RED("#DE593B", "红码"),
    GREEN("#24BD7D", "绿码"),
    YELLOW("#FF9927", "黄码")
}
