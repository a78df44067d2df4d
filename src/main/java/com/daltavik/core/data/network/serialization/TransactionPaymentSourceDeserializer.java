/*
 * Reads a transaction's payment source, which arrives either as an object tagged by an "object"
 * field or as a plain value that marks cash. Tagged objects become a BankAccount or a Card on the
 * source. Any other value is read as a String, and the cash flag is set when it equals "cash".
 */
package com.daltavik.core.data.network.serialization;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.daltavik.core.entities.payments.BankAccount;
import com.daltavik.core.entities.payments.Card;
import com.daltavik.core.entities.payments.TransactionPaymentSource;

import java.io.IOException;

public class TransactionPaymentSourceDeserializer extends JsonDeserializer<TransactionPaymentSource> {

    public ObjectMapper mObjectMapper;


    public TransactionPaymentSourceDeserializer() {
        mObjectMapper = new ObjectMapper();
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Override
    public TransactionPaymentSource deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        TransactionPaymentSource source = new TransactionPaymentSource();

        JsonNode node = mObjectMapper.readTree(jsonParser);
        if (node.isObject() && node.has("object")) {
            JsonNode objectNode = node.get("object");
            // An unrecognized tag, such as "object":"wallet", sets nothing, and the source is
            // returned empty.
            if (TextUtils.equals(objectNode.textValue(), "bank_account")) {
                source.setBankAccount(mObjectMapper.readValue(node.toString(), BankAccount.class));
            } else if (TextUtils.equals(objectNode.textValue(), "card")) {
                source.setCard(mObjectMapper.readValue(node.toString(), Card.class));
            }
        } else {
            // Non-object input, such as the JSON string "cash", lands here and sets cash to true;
            // any other string sets it to false. An object that has no "object" field also reaches
            // this branch.
            source.setCash(TextUtils.equals(mObjectMapper.readValue(node.toString(), String.class), "cash"));
        }

        return source;
    }
}
