/*
 * Describes a date range plus the kind of date it applies to, and writes it as a GraphQL input
 * object. All three fields are optional and start absent in the Builder, and build() checks
 * nothing, so an empty filter is accepted. marshaller() writes only defined fields and sends the
 * field kind as its enum raw value. Hash and equality cover all three wrappers.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DateFilter implements InputType {
  /**
   * The bounds are plain doubles, and nothing here checks that from is below to.
   */
  private final Input<Double> from;

  private final Input<Double> to;

  private final Input<DateFilterField> type;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DateFilter(@NotNull Input<Double> from, @NotNull Input<Double> to,
      @NotNull Input<DateFilterField> type) {
    this.from = from;
    this.to = to;
    this.type = type;
  }

  public @Nullable Double from() {
    return this.from.value;
  }

  public @Nullable Double to() {
    return this.to.value;
  }

  public @Nullable DateFilterField type() {
    return this.type.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        if (DateFilter.this.from.defined) {
          // A defined but null bound is passed straight to writeDouble as null, which gives an
          // explicit null.
          writer.writeDouble("from", DateFilter.this.from.value);
        }
        if (DateFilter.this.to.defined) {
          writer.writeDouble("to", DateFilter.this.to.value);
        }
        if (DateFilter.this.type.defined) {
          // The enum is sent as its raw string, so CLOSED becomes "CLOSED"; a defined null stays
          // null.
          writer.writeString("type", (DateFilter.this.type.value != null) ? DateFilter.this.type.value.rawValue() : null);
        }
      }
    };
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Uses the same multiply-by-1000003-then-XOR scheme as the other inputs, over from, to and
      // type in that order, and caches the result after the first call.
      int $h = 1;
      $h *= 1000003;
      $h ^= this.from.hashCode();
      $h *= 1000003;
      $h ^= this.to.hashCode();
      $h *= 1000003;
      $h ^= this.type.hashCode();
      this.$hashCode = $h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof DateFilter) {
      DateFilter that = (DateFilter)o;
      return (this.from.equals(that.from) && this.to.equals(that.to) && this.type.equals(that.type));
    } 
    return false;
  }

  public static final class Builder {
    private Input<Double> from = Input.absent();

    private Input<Double> to = Input.absent();

    private Input<DateFilterField> type = Input.absent();

    Builder() {
    }

    public Builder from(@Nullable Double from) {
      this.from = Input.fromNullable(from);
      return this;
    }

    public Builder to(@Nullable Double to) {
      this.to = Input.fromNullable(to);
      return this;
    }

    public Builder type(@Nullable DateFilterField type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    /**
     * Passing Input.absent() here unsets a bound that was set earlier.
     */
    public Builder fromInput(@NotNull Input<Double> from) {
      this.from = Utils.<Input<Double>>checkNotNull(from, "from == null");
      return this;
    }

    public Builder toInput(@NotNull Input<Double> to) {
      this.to = Utils.<Input<Double>>checkNotNull(to, "to == null");
      return this;
    }

    public Builder typeInput(@NotNull Input<DateFilterField> type) {
      this.type = Utils.<Input<DateFilterField>>checkNotNull(type, "type == null");
      return this;
    }

    /**
     * With no required fields, a builder with nothing set yields a filter that marshals to an
     * empty object.
     */
    public DateFilter build() {
      return new DateFilter(this.from, this.to, this.type);
    }
  }
}
