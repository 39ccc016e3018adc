/*
 * Holds the nine string fields of one Vitals fragment from a GraphQL response as an immutable
 * object, and converts between that response data and the object. Mapper reads each field from a
 * ResponseReader by its position in $responseFields and passes the values to the constructor.
 * marshaller() writes them back through a ResponseWriter in the same index order, so the array,
 * the reader calls and the writer calls must stay aligned. Only __typename is required and the
 * eight vitals fields may be null. toString and hashCode are computed once and cached, which
 * relies on every data field being final.
 */
package com.elravia.telemed.apollo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collections;

public class VitalsFragment implements GraphqlFragment {
  /**
   * GraphQL text of the fragment; its selection lists the same fields, in the same order, as
   * $responseFields below.
   */
  public static final String FRAGMENT_DEFINITION = "fragment VitalsFragment on Vitals {\n" +
      "  __typename\n" +
      "  height\n" +
      "  weight\n" +
      "  fever\n" +
      "  bloodPressure\n" +
      "  pulse\n" +
      "  other\n" +
      "  allergy\n" +
      "  additionalSensitivity\n" +
      "}";

  /**
   * Field descriptors shared by Mapper and the marshaller, both of which hard-code each entry's
   * index, so inserting or reordering an entry shifts every later index. The fourth argument marks
   * a field optional: it is false only for __typename and true for the rest.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("height", "height", null, true, Collections.emptyList()),
    ResponseField.forString("weight", "weight", null, true, Collections.emptyList()),
    ResponseField.forString("fever", "fever", null, true, Collections.emptyList()),
    ResponseField.forString("bloodPressure", "bloodPressure", null, true, Collections.emptyList()),
    ResponseField.forString("pulse", "pulse", null, true, Collections.emptyList()),
    ResponseField.forString("other", "other", null, true, Collections.emptyList()),
    ResponseField.forString("allergy", "allergy", null, true, Collections.emptyList()),
    ResponseField.forString("additionalSensitivity", "additionalSensitivity", null, true, Collections.emptyList())
  };

  /**
   * Required by contract and checked in the constructor; equals and hashCode dereference it
   * without a null check.
   */
  final @NotNull String __typename;

  final @Nullable String height;

  final @Nullable String weight;

  final @Nullable String fever;

  final @Nullable String bloodPressure;

  final @Nullable String pulse;

  final @Nullable String other;

  final @Nullable String allergy;

  final @Nullable String additionalSensitivity;

  /**
   * Cached toString result, null until the first call; if two threads race, each builds an
   * identical string, so whichever write lands last gives the same result.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written, so through volatile ordering a thread that sees true also
   * sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public VitalsFragment(@NotNull String __typename, @Nullable String height, @Nullable String weight,
      @Nullable String fever, @Nullable String bloodPressure, @Nullable String pulse,
      @Nullable String other, @Nullable String allergy, @Nullable String additionalSensitivity) {
    // Throws a NullPointerException with this message when __typename is null, which also rejects
    // a response read by Mapper that lacks that field.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.height = height;
    this.weight = weight;
    this.fever = fever;
    this.bloodPressure = bloodPressure;
    this.pulse = pulse;
    this.other = other;
    this.allergy = allergy;
    this.additionalSensitivity = additionalSensitivity;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable String height() {
    return this.height;
  }

  public @Nullable String weight() {
    return this.weight;
  }

  public @Nullable String fever() {
    return this.fever;
  }

  public @Nullable String bloodPressure() {
    return this.bloodPressure;
  }

  public @Nullable String pulse() {
    return this.pulse;
  }

  public @Nullable String other() {
    return this.other;
  }

  public @Nullable String allergy() {
    return this.allergy;
  }

  public @Nullable String additionalSensitivity() {
    return this.additionalSensitivity;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes in the same index order that Mapper reads; null values of the optional fields go
        // straight to the writer.
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], height);
        writer.writeString($responseFields[2], weight);
        writer.writeString($responseFields[3], fever);
        writer.writeString($responseFields[4], bloodPressure);
        writer.writeString($responseFields[5], pulse);
        writer.writeString($responseFields[6], other);
        writer.writeString($responseFields[7], allergy);
        writer.writeString($responseFields[8], additionalSensitivity);
      }
    };
  }

  @Override
  public String toString() {
    // Null fields print as the text null; for example, a missing height yields height=null in the
    // cached string.
    if ($toString == null) {
      $toString = "VitalsFragment{"
        + "__typename=" + __typename + ", "
        + "height=" + height + ", "
        + "weight=" + weight + ", "
        + "fever=" + fever + ", "
        + "bloodPressure=" + bloodPressure + ", "
        + "pulse=" + pulse + ", "
        + "other=" + other + ", "
        + "allergy=" + allergy + ", "
        + "additionalSensitivity=" + additionalSensitivity
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VitalsFragment) {
      VitalsFragment that = (VitalsFragment) o;
      // Compares __typename directly and each nullable field so that two nulls count as equal
      // while null never equals a value, matching hashCode, where a null field contributes 0.
      return this.__typename.equals(that.__typename)
       && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
       && ((this.weight == null) ? (that.weight == null) : this.weight.equals(that.weight))
       && ((this.fever == null) ? (that.fever == null) : this.fever.equals(that.fever))
       && ((this.bloodPressure == null) ? (that.bloodPressure == null) : this.bloodPressure.equals(that.bloodPressure))
       && ((this.pulse == null) ? (that.pulse == null) : this.pulse.equals(that.pulse))
       && ((this.other == null) ? (that.other == null) : this.other.equals(that.other))
       && ((this.allergy == null) ? (that.allergy == null) : this.allergy.equals(that.allergy))
       && ((this.additionalSensitivity == null) ? (that.additionalSensitivity == null) : this.additionalSensitivity.equals(that.additionalSensitivity));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
      // that field's hash, with int overflow wrapping. After the first step h is 1000003 before
      // __typename is mixed in, and because the multiply also happens for a null field, the same
      // value in a different field gives a different result.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (height == null) ? 0 : height.hashCode();
      h *= 1000003;
      h ^= (weight == null) ? 0 : weight.hashCode();
      h *= 1000003;
      h ^= (fever == null) ? 0 : fever.hashCode();
      h *= 1000003;
      h ^= (bloodPressure == null) ? 0 : bloodPressure.hashCode();
      h *= 1000003;
      h ^= (pulse == null) ? 0 : pulse.hashCode();
      h *= 1000003;
      h ^= (other == null) ? 0 : other.hashCode();
      h *= 1000003;
      h ^= (allergy == null) ? 0 : allergy.hashCode();
      h *= 1000003;
      h ^= (additionalSensitivity == null) ? 0 : additionalSensitivity.hashCode();
      // The hash is stored before the flag is raised; reversing these two writes could let another
      // thread return the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<VitalsFragment> {
    @Override
    public VitalsFragment map(ResponseReader reader) {
      // Reads by index into $responseFields; the values are positional constructor arguments, so
      // the reads and the argument list must keep the same order.
      final String __typename = reader.readString($responseFields[0]);
      final String height = reader.readString($responseFields[1]);
      final String weight = reader.readString($responseFields[2]);
      final String fever = reader.readString($responseFields[3]);
      final String bloodPressure = reader.readString($responseFields[4]);
      final String pulse = reader.readString($responseFields[5]);
      final String other = reader.readString($responseFields[6]);
      final String allergy = reader.readString($responseFields[7]);
      final String additionalSensitivity = reader.readString($responseFields[8]);
      // A null __typename from the reader makes this call throw instead of returning a partial
      // object.
      return new VitalsFragment(__typename, height, weight, fever, bloodPressure, pulse, other, allergy, additionalSensitivity);
    }
  }
}
