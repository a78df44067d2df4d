/*
 * Wraps the BookData object read from the JSON key "response"; the getter may return null.
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.book.BookData;

public class BookDataResponse {

    @JsonProperty("response")
    public BookData bookData;

    public BookData getBookData() {
        return bookData;
    }

    public void setBookData(BookData bookData) {
        this.bookData = bookData;
    }
}
