/*
 * Presents a child video Category as a home-page list item. Wrapper takes name, cover, description
 * and url from the child category. subTitle shows the parent category's name, so a row can show
 * the section it belongs to.
 */
package tech.dg.telravik.model

import com.telravik.server.data.rx.video.Category

interface HomePageAdapterViewItem {
    fun subTitle(): CharSequence

    fun name(): CharSequence

    fun coverUrl(): String

    fun desc(): CharSequence

    fun category(): Category

    fun parentCategory(): Category

    fun url(): String

    /**
     * parentCategory is fixed, but category is a var. Each getter reads it on every call, so
     * reassigning it changes what later calls return.
     */
    class Wrapper(private val parentCategory: Category,
                  var category: Category): HomePageAdapterViewItem {
        override fun subTitle(): CharSequence {
            return parentCategory.name
        }

        override fun name(): CharSequence {
            return category.name
        }

        override fun coverUrl(): String {
            return category.cover
        }

        override fun desc(): CharSequence {
            return category.desc
        }

        override fun category(): Category {
            return category
        }

        override fun parentCategory(): Category {
            return parentCategory
        }

        override fun url(): String {
            return category.url
        }

    }
}
