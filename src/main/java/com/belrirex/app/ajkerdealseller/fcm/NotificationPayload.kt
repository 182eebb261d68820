package com.belrirex.app.ajkerdealseller.fcm

import android.os.Parcel
import android.os.Parcelable

/**
 * The content of a push message: FCMService fills it from the message's data keys (Gson, by
 * field name) and passes it to MainActivity under the "data" extra; MainActivity also builds it
 * from the flat extras of a tapped background notification. NotificationFragment shows it.
 */
class NotificationPayload(
    var notificationType: String? = null,
    var title: String? = null,
    var body: String? = null,
    var image: String? = null,
    var imageLink: String? = null,
    var bigText: String? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationType)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(image)
        parcel.writeString(imageLink)
        parcel.writeString(bigText)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "NotificationPayload(notificationType=$notificationType, title=$title, body=$body, image=$image, imageLink=$imageLink, bigText=$bigText)"

    companion object CREATOR : Parcelable.Creator<NotificationPayload> {
        override fun createFromParcel(parcel: Parcel): NotificationPayload = NotificationPayload(parcel)
        override fun newArray(size: Int): Array<NotificationPayload?> = arrayOfNulls(size)
    }
}

/** The name FCMService uses for the payload. */
typealias FCMData = NotificationPayload
