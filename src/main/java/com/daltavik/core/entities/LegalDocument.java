/*
 * Holds a legal document: an id, a title, a long date, a version, the content and a short type
 * code. getType turns the stored code into a DocumentType by matching it against each constant's
 * code. The object travels through an Android Parcel, written and read in field order.
 */
package com.daltavik.core.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LegalDocument implements Parcelable {

    public long legalId;
    public String title;
    public long date;
    public String version;
    public String content;
    /**
     * Kept as the raw code string. Only "ua", "pa" and "pp" map to a DocumentType.
     */
    public String type;

    public LegalDocument() {
    }

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    public long getLegalId() {
        return legalId;
    }

    public String getTitle() {
        return title;
    }

    public DocumentType getType() {
        // Returns null when the stored code is null or matches no constant, so callers must check
        // before switching on the result.
        return DocumentType.fromType(type);
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setLegalId(long legalId) {
        this.legalId = legalId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public enum DocumentType {
        USER_AGREEMENT("ua"),
        VENDOR_AGREEMENT("pa"),
        PRIVACY_POLICY("pp");

        public String type;

        DocumentType(String type) {
            this.type = type;
        }

        /**
         * Scans the constants in declaration order and returns the first whose code equals the
         * argument. For example, "pp" yields PRIVACY_POLICY. TextUtils.equals is null-safe, and
         * since no constant has a null code, a null argument returns null.
         */
        public static DocumentType fromType(String type) {
            for (DocumentType documentType : DocumentType.values()) {
                if (TextUtils.equals(documentType.getType(), type)) return documentType;
            }

            return null;
        }

        public String getType() {
            return type;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor field for field.
        dest.writeLong(this.legalId);
        dest.writeString(this.title);
        dest.writeLong(this.date);
        dest.writeString(this.version);
        dest.writeString(this.content);
        dest.writeString(this.type);
    }

    public LegalDocument(Parcel in) {
        this.legalId = in.readLong();
        this.title = in.readString();
        this.date = in.readLong();
        this.version = in.readString();
        this.content = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<LegalDocument> CREATOR = new Parcelable.Creator<LegalDocument>() {
        @Override
        public LegalDocument createFromParcel(Parcel source) {
            return new LegalDocument(source);
        }

        @Override
        public LegalDocument[] newArray(int size) {
            return new LegalDocument[size];
        }
    };
}
