/*
 * Holds eight immutable connection values (ids, gateway URL, channel, call type, phone number) and
 * implements Parcelable so they can be passed through an Android Parcel. writeToParcel and the
 * private Parcel constructor form a pair that must write and read the fields in the same order,
 * and CREATOR is the entry point Android uses to rebuild an instance.
 */
package com.elravia.telemed.components.video.core;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoGatewayParameters implements Parcelable {

    private final String applicationId;
    private final String userId;
    private final String mediaGatewayUrl;
    private final String jwtRegister;
    private final String channel;
    private final String deviceId;
    private final CallType callType;
    private final String phoneNumber;

    public VideoGatewayParameters(String applicationId,
                                  String userId,
                                  String mediaGatewayUrl,
                                  String jwtRegister,
                                  String channel,
                                  String deviceId,
                                  CallType callType,
                                  String phoneNumber) {
        this.applicationId = applicationId;
        this.userId = userId;
        this.mediaGatewayUrl = mediaGatewayUrl;
        this.jwtRegister = jwtRegister;
        this.channel = channel;
        this.deviceId = deviceId;
        this.callType = callType;
        this.phoneNumber = phoneNumber;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getMediaGatewayUrl() {
        return mediaGatewayUrl;
    }

    public String getJwtRegister() {
        return jwtRegister;
    }

    public String getChannel() {
        return channel;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public CallType getCallType() {
        return callType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents, such as file descriptors, in the parcelled form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.applicationId);
        dest.writeString(this.userId);
        dest.writeString(this.mediaGatewayUrl);
        dest.writeString(this.jwtRegister);
        dest.writeString(this.channel);
        dest.writeString(this.deviceId);
        // The enum is written as its constant name, e.g. AUDIO_SIP, and read back with
        // CallType.valueOf.
        dest.writeString(String.valueOf(this.callType));
        dest.writeString(this.phoneNumber);
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving a line on either side shifts every
     * later field into the wrong slot.
     */
    private VideoGatewayParameters(Parcel in) {
        this.applicationId = in.readString();
        this.userId = in.readString();
        this.mediaGatewayUrl = in.readString();
        this.jwtRegister = in.readString();
        this.channel = in.readString();
        this.deviceId = in.readString();
        // valueOf needs an exact constant name and throws IllegalArgumentException for any other
        // string.
        this.callType = CallType.valueOf(in.readString());
        this.phoneNumber = in.readString();
    }

    /**
     * Parcel looks up this static CREATOR field to unparcel instances, and newArray serves typed
     * arrays.
     */
    public static final Creator<VideoGatewayParameters> CREATOR = new Creator<VideoGatewayParameters>() {
        @Override
        public VideoGatewayParameters createFromParcel(Parcel source) {return new VideoGatewayParameters(source);}
        @Override
        public VideoGatewayParameters[] newArray(int size) {return new VideoGatewayParameters[size];}
    };
}
