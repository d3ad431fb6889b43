/*
 * Holds one server response that Gson fills from JSON, matching each snake_case key to a property
 * through the aliased SerializedName annotation. The values cover a remove-app prompt, a new-app
 * prompt, an update prompt, a developer id and ad display settings. Every property is nullable, so
 * a key missing from the JSON leaves null and callers must check each value.
 */
package com.tellarex.ads.control.production

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class and its members, which Gson reads
 * by reflection. Expose marks each field for Gson instances set to include only exposed fields.
 */
@Keep
data class ResponseSever(
    @a_2
    @c_2("show_dialog_remove_app")
    var showDialogRemoveApp: Boolean?,

    @a_2
    @c_2("link_app_replace")
    var linkAppReplace: String?,

    @a_2
    @c_2("message_remove_app")
    var messageRemoveApp: String?,

    @a_2
    @c_2("link_image_app_replace")
    var linkImageAppReplace: String?,

    @a_2
    @c_2("title_remove_app")
    var titleRemoveApp: String?,

    @a_2
    @c_2("link_new_app")
    var linkNewApp: String?,

    @a_2
    @c_2("title_new_app")
    var titleNewApp: String?,

    @a_2
    @c_2("message_new_app")
    var messageNewApp: String?,

    @a_2
    @c_2("link_image_new_app")
    var linkImageNewApp: String?,

    @a_2
    @c_2("version_name_new")
    var versionNameNew: String?,

    @a_2
    @c_2("link_update_app")
    var linkUpdateApp: String?,

    @a_2
    @c_2("title_update_app")
    var titleUpdateApp: String?,

    @a_2
    @c_2("message_update_app")
    var messageUpdateApp: String?,

    @a_2
    @c_2("link_image_update_app")
    var linkImageUpdateApp: String?,

    @a_2
    @c_2("id_developer")
    var idDeveloper: String?,

    @a_2
    @c_2("interval_show_ads")
    var intervalShowAds: Int?,

    @a_2
    @c_2("count_click_first_show")
    var countClickFirstShow: Int?,

    @a_2
    @c_2("old_user")
    var oldUser: Boolean?,

    @a_2
    @c_2("type_show_ads")
    var typeShowAds: Int?,
) : Serializable
