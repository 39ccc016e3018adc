/*
 * Holds the estimated time of an appointment from a GraphQL fragment, including an optional nested
 * DisplayStyle, as an immutable value and converts it to and from a response. Mapper reads the
 * scalar fields by index in $responseFields and hands the nested object to DisplayStyle.Mapper.
 * marshaller() writes the same indexes back and delegates the nested object to DisplayStyle's own
 * marshaller. Both classes cache their string and hash after the first call, which holds because
 * their fields are final. Equality and hashing recurse into DisplayStyle, so two instances are
 * equal only when their nested styles are equal too.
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

public class AppointmentEstimatedTimeFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION =
      "fragment AppointmentEstimatedTimeFragment on AppointmentEstimatedTime {\n"
          + "  __typename\n"
          + "  appointmentId\n"
          + "  estimatedTimestamp\n"
          + "  displayMessage\n"
          + "  displayStyle {\n"
          + "    __typename\n"
          + "    color\n"
          + "  }\n"
          + "}";
  
  /**
   * Index contract for the Mapper and marshaller: 0 __typename, 1 appointmentId, 2
   * estimatedTimestamp as a double, 3 displayMessage, 4 displayStyle as a nested object; only
   * __typename is non-optional.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("appointmentId", "appointmentId", null, true, Collections.emptyList()),
      ResponseField.forDouble("estimatedTimestamp", "estimatedTimestamp", null, true, Collections.emptyList()),
      ResponseField.forString("displayMessage", "displayMessage", null, true, Collections.emptyList()),
      ResponseField.forObject("displayStyle", "displayStyle", null, true, Collections.emptyList())
    };

  final String __typename;
  final String appointmentId;
  /**
   * A boxed Double, so a missing or null timestamp stays null instead of becoming 0.0.
   */
  final Double estimatedTimestamp;
  final String displayMessage;
  final DisplayStyle displayStyle;

  private transient volatile String $toString;
  
  private transient volatile int $hashCode;
  
  private transient volatile boolean $hashCodeMemoized;

  /**
   * checkNotNull throws a NullPointerException on a null __typename, which equals and hashCode
   * rely on; all other arguments may be null.
   */
  public AppointmentEstimatedTimeFragment(String __typename, String appointmentId, Double estimatedTimestamp, String displayMessage, DisplayStyle displayStyle) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.appointmentId = appointmentId;
    this.estimatedTimestamp = estimatedTimestamp;
    this.displayMessage = displayMessage;
    this.displayStyle = displayStyle;
  }

  public String __typename() {
    return this.__typename;
  }

  public String appointmentId() {
    return this.appointmentId;
  }

  public Double estimatedTimestamp() {
    return this.estimatedTimestamp;
  }

  public String displayMessage() {
    return this.displayMessage;
  }

  public DisplayStyle displayStyle() {
    return this.displayStyle;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AppointmentEstimatedTimeFragment.this.__typename);
        writer.writeString($responseFields[1], AppointmentEstimatedTimeFragment.this.appointmentId);
        writer.writeDouble($responseFields[2], AppointmentEstimatedTimeFragment.this.estimatedTimestamp);
        writer.writeString($responseFields[3], AppointmentEstimatedTimeFragment.this.displayMessage);
        // A present style is written through its own marshaller against its own field array; an
        // absent one is written as a null marshaller.
        writer.writeObject($responseFields[4], AppointmentEstimatedTimeFragment.this.displayStyle != null ? AppointmentEstimatedTimeFragment.this.displayStyle.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if (this.$toString == null) {
      // displayStyle is rendered through DisplayStyle.toString, so the cached text nests that
      // object's own cached string.
      this.$toString = "AppointmentEstimatedTimeFragment{__typename=" + this.__typename + ", appointmentId=" + this.appointmentId + ", estimatedTimestamp=" + this.estimatedTimestamp + ", displayMessage=" + this.displayMessage + ", displayStyle=" + this.displayStyle + "}";
    }
    
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppointmentEstimatedTimeFragment) {
      AppointmentEstimatedTimeFragment that = (AppointmentEstimatedTimeFragment) o;
      // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ;
      // displayStyle is compared field by field through DisplayStyle.equals.
      return this.__typename.equals(that.__typename) &&
       ((this.appointmentId == null) ? (that.appointmentId == null) : this.appointmentId.equals(that.appointmentId)) &&
       ((this.estimatedTimestamp == null) ? (that.estimatedTimestamp == null) : this.estimatedTimestamp.equals(that.estimatedTimestamp)) &&
       ((this.displayMessage == null) ? (that.displayMessage == null) : this.displayMessage.equals(that.displayMessage)) &&
       ((this.displayStyle == null) ? (that.displayStyle == null) : this.displayStyle.equals(that.displayStyle));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Same scheme as the other fragments: multiply by 1000003 and then XOR each field's hash, with
    // null as 0; the Double and DisplayStyle hashes are consistent with the equals above.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (appointmentId == null) ? 0 : this.appointmentId.hashCode();
      h *= 1000003;
      h ^= (estimatedTimestamp == null) ? 0 : this.estimatedTimestamp.hashCode();
      h *= 1000003;
      h ^= (displayMessage == null) ? 0 : this.displayMessage.hashCode();
      h *= 1000003;
      h ^= (displayStyle == null) ? 0 : this.displayStyle.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AppointmentEstimatedTimeFragment> {
    /**
     * One DisplayStyle mapper per outer Mapper, reused for every nested read; it keeps no per-read
     * state.
     */
    final DisplayStyle.Mapper displayStyleFieldMapper = new DisplayStyle.Mapper();

    @Override
    public AppointmentEstimatedTimeFragment map(ResponseReader reader) {
      String __typename = reader.readString($responseFields[0]);
      String appointmentId = reader.readString($responseFields[1]);
      Double estimatedTimestamp = reader.readDouble($responseFields[2]);
      String displayMessage = reader.readString($responseFields[3]);
      // readObject supplies a reader scoped to the nested displayStyle object, and this callback
      // turns it into a DisplayStyle.
      DisplayStyle displayStyle = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<DisplayStyle>() {
        @Override
        public DisplayStyle read(ResponseReader reader) {
          return displayStyleFieldMapper.map(reader);
        }
      });
      return new AppointmentEstimatedTimeFragment(__typename, appointmentId, estimatedTimestamp, displayMessage, displayStyle);
    }
  }

  /**
   * Nested value for the displayStyle object, built and written the same way as the outer
   * fragment.
   */
  public static class DisplayStyle {
    /**
     * Shadows the outer $responseFields inside DisplayStyle, so here index 1 means color and not
     * appointmentId.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("color", "color", null, true, Collections.emptyList())
      };

    final String __typename;
    final String color;

    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename must be non-null, as in the outer class; color may be null.
     */
    public DisplayStyle(String __typename, String color) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.color = color;
    }

    public String __typename() {
      return this.__typename;
    }

    public String color() {
      return this.color;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], DisplayStyle.this.__typename);
          writer.writeString($responseFields[1], DisplayStyle.this.color);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "DisplayStyle{__typename=" + this.__typename + ", color=" + this.color + "}";
      }
      
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DisplayStyle) {
        DisplayStyle that = (DisplayStyle) o;
        return this.__typename.equals(that.__typename) &&
         ((this.color == null) ? (that.color == null) : this.color.equals(that.color));
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Example: if __typename hashes to t and color is null, the result is (1000003 ^ t) *
      // 1000003, with int overflow wrapping.
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : this.color.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DisplayStyle> {
      @Override
      public DisplayStyle map(ResponseReader reader) {
        // Reads use the nested $responseFields; a null __typename makes the constructor throw.
        String __typename = reader.readString($responseFields[0]);
        String color = reader.readString($responseFields[1]);
        return new DisplayStyle(__typename, color);
      }
    }
  }
}
