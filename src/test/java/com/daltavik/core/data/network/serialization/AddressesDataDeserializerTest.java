/*
 * Attaches the custom deserializer to a single field through a holder class and checks that a JSON
 * array of addresses and an object keyed by id give the same list, while any other shape gives an
 * empty list.
 */
package com.daltavik.core.data.network.serialization;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import com.daltavik.core.entities.address.Address;
import java.util.List;
import org.junit.Test;

/** The server sends a professional's addresses either as a list or keyed by id. */
public class AddressesDataDeserializerTest {

  static class Holder {
    @JsonDeserialize(using = AddressesDataDeserializer.class)
    public List<Address> addresses;
  }

  /**
   * Ignoring unknown properties keeps JSON fields that Address lacks from failing the read.
   */
  private final ObjectMapper mapper =
      new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  @Test
  public void listAndKeyedObjectGiveTheSameAddresses() throws Exception {
    Holder list = mapper.readValue(
        "{\"addresses\":[{\"addressID\":7,\"city\":\"Brooklyn\",\"zip\":\"11201\",\"onLocation\":true}]}", Holder.class);
    Holder keyed = mapper.readValue(
        "{\"addresses\":{\"7\":{\"addressID\":7,\"city\":\"Brooklyn\",\"zip\":\"11201\",\"onLocation\":true}}}", Holder.class);
    assertEquals(1, list.addresses.size());
    assertEquals(1, keyed.addresses.size());
    assertEquals("Brooklyn", keyed.addresses.get(0).getCity());
    assertEquals(Long.valueOf(7), keyed.addresses.get(0).getAddressID());
    assertEquals(true, list.addresses.get(0).isOnLocation());
  }

  @Test
  public void anythingElseGivesNoAddresses() throws Exception {
    // A string value yields an empty list, not null or an exception, so size() can be called
    // directly.
    assertEquals(0, mapper.readValue("{\"addresses\":\"none\"}", Holder.class).addresses.size());
  }
}
