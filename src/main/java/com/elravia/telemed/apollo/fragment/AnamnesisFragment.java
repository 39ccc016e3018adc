/*
 * Holds the five string fields of an Anamnesis GraphQL fragment as an immutable value and converts
 * between that value and a GraphQL response. The nested Mapper reads each field by its index in
 * $responseFields and builds an instance. marshaller() writes the same fields back in the same
 * index order, so the array, the Mapper and the marshaller must stay aligned index for index.
 * Equality, hashing and the text form cover all five fields, and because the fields are final the
 * hash and string are computed once and then cached.
 */
package com.elravia.telemed.apollo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class AnamnesisFragment implements GraphqlFragment {
  /**
   * Fragment text sent with queries that spread this fragment; its selected fields should match
   * $responseFields, which is what the reader and writer actually use.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment AnamnesisFragment on Anamnesis {\n"
          + "  __typename\n"
          + "  backgroundDiseases\n"
          + "  previousHospitalizations\n"
          + "  generalState\n"
          + "  consultReasonsAndGeneralComplaints\n"
          + "}";
  
  /**
   * Index order is the contract for the Mapper and marshaller: 0 is __typename and 1 to 4 follow
   * the declaration order below; the fourth argument marks a field as optional, which is false
   * only for __typename.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("backgroundDiseases", "backgroundDiseases", null, true, Collections.emptyList()),
      ResponseField.forString("previousHospitalizations", "previousHospitalizations", null, true, Collections.emptyList()),
      ResponseField.forString("generalState", "generalState", null, true, Collections.emptyList()),
      ResponseField.forString("consultReasonsAndGeneralComplaints", "consultReasonsAndGeneralComplaints", null, true, Collections.emptyList())
    };

  final String __typename;
  final String backgroundDiseases;
  final String previousHospitalizations;
  final String generalState;
  final String consultReasonsAndGeneralComplaints;

  /**
   * Caches for toString and hashCode; transient keeps them out of serialized state, and volatile
   * makes a write by one thread visible to others.
   */
  private transient volatile String $toString;
  
  private transient volatile int $hashCode;
  
  private transient volatile boolean $hashCodeMemoized;

  /**
   * A null __typename makes checkNotNull throw a NullPointerException with the given message, so
   * equals and hashCode can dereference it without a check; every other field may be null.
   */
  public AnamnesisFragment(String __typename, String backgroundDiseases, String previousHospitalizations, String generalState, String consultReasonsAndGeneralComplaints) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.backgroundDiseases = backgroundDiseases;
    this.previousHospitalizations = previousHospitalizations;
    this.generalState = generalState;
    this.consultReasonsAndGeneralComplaints = consultReasonsAndGeneralComplaints;
  }

  public String __typename() {
    return this.__typename;
  }

  public String backgroundDiseases() {
    return this.backgroundDiseases;
  }

  public String previousHospitalizations() {
    return this.previousHospitalizations;
  }

  public String generalState() {
    return this.generalState;
  }

  public String consultReasonsAndGeneralComplaints() {
    return this.consultReasonsAndGeneralComplaints;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Each value is written against the field at the same index the Mapper reads from, and
    // nullable values go to the writer as they are, null included.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AnamnesisFragment.this.__typename);
        writer.writeString($responseFields[1], AnamnesisFragment.this.backgroundDiseases);
        writer.writeString($responseFields[2], AnamnesisFragment.this.previousHospitalizations);
        writer.writeString($responseFields[3], AnamnesisFragment.this.generalState);
        writer.writeString($responseFields[4], AnamnesisFragment.this.consultReasonsAndGeneralComplaints);
      }
    };
  }

  @Override
  public String toString() {
    // Threads racing here may each build the string, but they produce the same text because every
    // field is final.
    if (this.$toString == null) {
      this.$toString = "AnamnesisFragment{__typename=" + this.__typename + ", backgroundDiseases=" + this.backgroundDiseases + ", previousHospitalizations=" + this.previousHospitalizations + ", generalState=" + this.generalState + ", consultReasonsAndGeneralComplaints=" + this.consultReasonsAndGeneralComplaints + "}";
    }
    
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnamnesisFragment) {
      AnamnesisFragment that = (AnamnesisFragment) o;
      // __typename is compared directly since the constructor rejects null; each other field
      // matches when both sides are null or String.equals holds.
      return this.__typename.equals(that.__typename) &&
       ((this.backgroundDiseases == null) ? (that.backgroundDiseases == null) : this.backgroundDiseases.equals(that.backgroundDiseases)) &&
       ((this.previousHospitalizations == null) ? (that.previousHospitalizations == null) : this.previousHospitalizations.equals(that.previousHospitalizations)) &&
       ((this.generalState == null) ? (that.generalState == null) : this.generalState.equals(that.generalState)) &&
       ((this.consultReasonsAndGeneralComplaints == null) ? (that.consultReasonsAndGeneralComplaints == null) : this.consultReasonsAndGeneralComplaints.equals(that.consultReasonsAndGeneralComplaints));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // h starts at 1, and for each field it is multiplied by 1000003 and then XORed with that
    // field's hash, with null counting as 0; int overflow wraps silently. Example: if __typename
    // hashes to 5 and the rest are null, then 1000003 ^ 5 = 1000006, followed by four more
    // multiplications by 1000003 with nothing XORed in.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (backgroundDiseases == null) ? 0 : this.backgroundDiseases.hashCode();
      h *= 1000003;
      h ^= (previousHospitalizations == null) ? 0 : this.previousHospitalizations.hashCode();
      h *= 1000003;
      h ^= (generalState == null) ? 0 : this.generalState.hashCode();
      h *= 1000003;
      h ^= (consultReasonsAndGeneralComplaints == null) ? 0 : this.consultReasonsAndGeneralComplaints.hashCode();
      // $hashCode is written before the flag, so a thread that sees the flag set reads the
      // computed value and not the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AnamnesisFragment> {
    @Override
    public AnamnesisFragment map(ResponseReader reader) {
      // Reads follow the $responseFields indexes; a null __typename from the response makes the
      // constructor throw.
      String __typename = reader.readString($responseFields[0]);
      String backgroundDiseases = reader.readString($responseFields[1]);
      String previousHospitalizations = reader.readString($responseFields[2]);
      String generalState = reader.readString($responseFields[3]);
      String consultReasonsAndGeneralComplaints = reader.readString($responseFields[4]);
      return new AnamnesisFragment(__typename, backgroundDiseases, previousHospitalizations, generalState, consultReasonsAndGeneralComplaints);
    }
  }
}
