/*
 * Gson type token that captures the generic ArrayList of CropItem for deserialization.
 */
package tech.dg.telravik.ui.home

import com.telravik.server.data.rx.video.CropItem
import com.google.gson.reflect.TypeToken

class CropItemListType: TypeToken<ArrayList<CropItem>>()
