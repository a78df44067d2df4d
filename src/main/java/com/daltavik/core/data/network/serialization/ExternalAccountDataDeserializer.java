/*
 * Builds a list of external accounts from a JSON array. The concrete type of each element is
 * chosen by its "object" field: "bank_account" is bound as BankAccount and "card" as Card, and
 * each result is wrapped in ExternalAccountData. Elements with any other value, or with no
 * "object" field, are skipped, and a non-array input yields an empty list.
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
import com.daltavik.core.entities.payments.ExternalAccountData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExternalAccountDataDeserializer extends JsonDeserializer<List<ExternalAccountData>> {

    public ObjectMapper mObjectMapper;

    public ExternalAccountDataDeserializer() {
        mObjectMapper = new ObjectMapper();
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Override
    public List<ExternalAccountData> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        List<ExternalAccountData> externalAccountDataList = new ArrayList<>();

        JsonNode node = mObjectMapper.readTree(jsonParser);
        if(node.isArray()) {
            // Normal array as expected
            Iterator<JsonNode> nodeIterator = node.iterator();
            while (nodeIterator.hasNext()) {
                JsonNode iterNode = nodeIterator.next();
                // The tag is read from the element itself, and then the whole element, tag
                // included, is bound to the chosen class; the mapper skips unknown properties, so
                // the tag does not fail that read.
                JsonNode objectNode = iterNode.get("object");
                if(objectNode != null) {
                    // textValue is null for non-text nodes and TextUtils.equals treats null as
                    // unequal to a non-null string, so a numeric "object" matches neither branch.
                    if (TextUtils.equals(objectNode.textValue(), "bank_account")) {
                        ExternalAccountData vaultExtAccData = new ExternalAccountData(mObjectMapper.readValue(iterNode.toString(), BankAccount.class));
                        externalAccountDataList.add(vaultExtAccData);
                    } else if (TextUtils.equals(objectNode.textValue(), "card")) {
                        ExternalAccountData vaultExtAccData = new ExternalAccountData(mObjectMapper.readValue(iterNode.toString(), Card.class));
                        externalAccountDataList.add(vaultExtAccData);
                    }
                }
            }
        }

        // The result keeps array order, minus the skipped elements.
        return externalAccountDataList;
    }
}
