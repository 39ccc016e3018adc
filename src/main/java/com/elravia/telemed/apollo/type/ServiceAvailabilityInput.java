/*
 * Pairs a service id with an Availability value as a GraphQL input object. The Builder gathers
 * both fields, and build() rejects a missing availability. The marshaller writes the id as an int
 * and the availability as its raw string, and both fields are always sent.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Service availability input data.
 */
public final class ServiceAvailabilityInput implements InputType {
  private final int serviceId;

  private final Availability availability;

  /**
   * The hash is cached after the first call and stays valid for the object's life, since both
   * fields are final.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  ServiceAvailabilityInput(int serviceId, Availability availability) {
    this.serviceId = serviceId;
    this.availability = availability;
  }

  public int serviceId() {
    return this.serviceId;
  }

  public Availability availability() {
    return this.availability;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // serviceId defaults to 0 when the builder never set it, and that 0 is sent as is.
        writer.writeInt("serviceId", serviceId);
        writer.writeString("availability", availability.rawValue());
      }
    };
  }

  @Override
  public int hashCode() {
    // Example with serviceId 0: h becomes 1000003 and stays 1000003 after the XOR. It is then
    // multiplied again, overflowing int, before the availability hash is mixed in.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= serviceId;
      h *= 1000003;
      h ^= availability.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServiceAvailabilityInput) {
      ServiceAvailabilityInput that = (ServiceAvailabilityInput) o;
      return (this.serviceId == that.serviceId)
       && (this.availability.equals(that.availability));
    }
    return false;
  }

  public static final class Builder {
    private int serviceId;

    private Availability availability;

    Builder() {
    }

    public Builder serviceId(int serviceId) {
      this.serviceId = serviceId;
      return this;
    }

    public Builder availability(Availability availability) {
      this.availability = availability;
      return this;
    }

    public ServiceAvailabilityInput build() {
      // Checked here so that marshal, hashCode and equals can dereference availability without a
      // null check.
      Utils.checkNotNull(availability, "availability == null");
      return new ServiceAvailabilityInput(serviceId, availability);
    }
  }
}
