/*
 * Holds one organization's details as an immutable value, built from a GraphQL response and able
 * to write itself back into one. Mapper reads the fields in the order of $responseFields and hands
 * each logo label to LogoLabel.Mapper and the config object to Config.Mapper before calling the
 * constructor. marshaller() writes the same fields back by the same array indexes, so the array,
 * the Mapper and the marshaller must stay in step. Each of the three value classes caches its
 * toString text and hash code in transient volatile fields on first use.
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
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OrganizationDetailsFragment implements GraphqlFragment {
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("orgId", "orgId", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("logo", "logo", null, true, Collections.emptyList()),
      ResponseField.forList("logoLabels", "logoLabels", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isDefaultLogo", "isDefaultLogo", null, true, Collections.emptyList()),
      ResponseField.forString("levelCode", "levelCode", null, true, Collections.emptyList()),
      ResponseField.forObject("config", "config", null, true, Collections.emptyList())
  };

  /**
   * Query text for this fragment; its nested selections under logoLabels and config list the same
   * fields that LogoLabel and Config read and write.
   */
  public static final String FRAGMENT_DEFINITION = "fragment OrganizationDetailsFragment on OrganizationDetails {\n"
      + "  __typename\n"
      + "  orgId\n"
      + "  name\n"
      + "  logo\n"
      + "  logoLabels {\n"
      + "    __typename\n"
      + "    locale\n"
      + "    value\n"
      + "  }\n"
      + "  isDefaultLogo\n"
      + "  levelCode\n"
      + "  config {\n"
      + "    __typename\n"
      + "    hasTermsAndConditions\n"
      + "    patientLoginMethod\n"
      + "  }\n"
      + "}";

  final @NotNull String __typename;

  final @Nullable Integer orgId;

  final @Nullable String name;

  final @Nullable String logo;

  /**
   * Never null once constructed, since the constructor rejects null; the list reference is stored
   * as passed.
   */
  final @NotNull List<LogoLabel> logoLabels;

  final @Nullable Boolean isDefaultLogo;

  final @Nullable String levelCode;

  final @Nullable Config config;

  /**
   * Lazily built text of toString, left null until the first call.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Separate flag rather than testing $hashCode for zero, because a computed hash can itself be 0
   * and would otherwise be recomputed on every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  public OrganizationDetailsFragment(@NotNull String __typename, @Nullable Integer orgId, @Nullable String name,
      @Nullable String logo, @NotNull List<LogoLabel> logoLabels, @Nullable Boolean isDefaultLogo,
      @Nullable String levelCode, @Nullable Config config) {
    // Only __typename and logoLabels are checked; Utils.checkNotNull fails with the given message,
    // so a response missing either cannot produce an instance.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.orgId = orgId;
    this.name = name;
    this.logo = logo;
    this.logoLabels = Utils.checkNotNull(logoLabels, "logoLabels == null");
    this.isDefaultLogo = isDefaultLogo;
    this.levelCode = levelCode;
    this.config = config;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable Integer orgId() {
    return this.orgId;
  }

  public @Nullable String name() {
    return this.name;
  }

  public @Nullable String logo() {
    return this.logo;
  }

  public @NotNull List<LogoLabel> logoLabels() {
    return this.logoLabels;
  }

  public @Nullable Boolean isDefaultLogo() {
    return this.isDefaultLogo;
  }

  public @Nullable String levelCode() {
    return this.levelCode;
  }

  public @Nullable Config config() {
    return this.config;
  }

  /**
   * Each call returns a new marshaller bound to this instance's fields, writing them in array
   * order with the writer method that matches each descriptor's type.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], orgId);
        writer.writeString($responseFields[2], name);
        writer.writeString($responseFields[3], logo);
        // Each list item is cast to LogoLabel and written as a nested object through its own
        // marshaller.
        writer.writeList($responseFields[4], logoLabels, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((LogoLabel) item).marshaller());
            }
          }
        });
        writer.writeBoolean($responseFields[5], isDefaultLogo);
        writer.writeString($responseFields[6], levelCode);
        // A null config is written as a null object instead of calling marshaller() on it.
        writer.writeObject($responseFields[7], config != null ? config.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Concurrent first calls may each build the string; they build equal text, so whichever
    // volatile write lands last is what later calls return.
    if ($toString == null) {
      $toString = "OrganizationDetailsFragment{"
          + "__typename=" + __typename + ", "
          + "orgId=" + orgId + ", "
          + "name=" + name + ", "
          + "logo=" + logo + ", "
          + "logoLabels=" + logoLabels + ", "
          + "isDefaultLogo=" + isDefaultLogo + ", "
          + "levelCode=" + levelCode + ", "
          + "config=" + config
          + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrganizationDetailsFragment) {
      OrganizationDetailsFragment that = (OrganizationDetailsFragment) o;
      // Nullable fields are compared null-aware, and __typename and logoLabels are compared
      // directly because the constructor guarantees they are not null.
      return this.__typename.equals(that.__typename)
          && (this.orgId == null ? that.orgId == null : this.orgId.equals(that.orgId))
          && (this.name == null ? that.name == null : this.name.equals(that.name))
          && (this.logo == null ? that.logo == null : this.logo.equals(that.logo))
          && this.logoLabels.equals(that.logoLabels)
          && (this.isDefaultLogo == null ? that.isDefaultLogo == null : this.isDefaultLogo.equals(that.isDefaultLogo))
          && (this.levelCode == null ? that.levelCode == null : this.levelCode.equals(that.levelCode))
          && (this.config == null ? that.config == null : this.config.equals(that.config));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // For each field in declaration order the running value is multiplied by 1000003 and then
      // XORed with the field's hash, with null counting as 0; after the first field h is 1000003 ^
      // __typename.hashCode(), and later multiplications wrap on int overflow.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (orgId == null) ? 0 : orgId.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (logo == null) ? 0 : logo.hashCode();
      h *= 1000003;
      h ^= logoLabels.hashCode();
      h *= 1000003;
      h ^= (isDefaultLogo == null) ? 0 : isDefaultLogo.hashCode();
      h *= 1000003;
      h ^= (levelCode == null) ? 0 : levelCode.hashCode();
      h *= 1000003;
      h ^= (config == null) ? 0 : config.hashCode();
      // The hash is stored before the flag is set, so a thread that sees $hashCodeMemoized as true
      // through the volatile read also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The nested mappers are created once per Mapper and reused by every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<OrganizationDetailsFragment> {
    final LogoLabel.Mapper logoLabelFieldMapper = new LogoLabel.Mapper();

    final Config.Mapper configFieldMapper = new Config.Mapper();

    @Override
    public OrganizationDetailsFragment map(ResponseReader reader) {
      // If the reader yields null for __typename or logoLabels, the constructor below rejects it;
      // the other reads may be null.
      final String __typename = reader.readString($responseFields[0]);
      final Integer orgId = reader.readInt($responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final String logo = reader.readString($responseFields[3]);
      // Each list element is read as a nested object and turned into a LogoLabel by the shared
      // logoLabelFieldMapper.
      final List<LogoLabel> logoLabels = reader.readList($responseFields[4], new ResponseReader.ListReader<LogoLabel>() {
          @Override
          public LogoLabel read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LogoLabel>() {
              @Override
              public LogoLabel read(ResponseReader reader) {
                return logoLabelFieldMapper.map(reader);
              }
            });
          }
        });
      final Boolean isDefaultLogo = reader.readBoolean($responseFields[5]);
      final String levelCode = reader.readString($responseFields[6]);
      // The config object is mapped by the shared configFieldMapper; a null config is passed on to
      // the constructor, which accepts it.
      final Config config = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Config>() {
          @Override
          public Config read(ResponseReader reader) {
            return configFieldMapper.map(reader);
          }
        });
      return new OrganizationDetailsFragment(__typename, orgId, name, logo, logoLabels, isDefaultLogo, levelCode, config);
    }
  }

  /**
   * One localized logo label; all three of its fields are required, matching the non-optional
   * descriptors below.
   */
  public static class LogoLabel {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("locale", "locale", null, false, Collections.emptyList()),
        ResponseField.forString("value", "value", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String locale;

    final @NotNull String value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null for any of the three fields, so equals and hashCode can call methods on them
     * without null checks.
     */
    public LogoLabel(@NotNull String __typename, @NotNull String locale, @NotNull String value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.locale = Utils.checkNotNull(locale, "locale == null");
      this.value = Utils.checkNotNull(value, "value == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String locale() {
      return this.locale;
    }

    public @NotNull String value() {
      return this.value;
    }

    /**
     * Writes the three fields in array order; the parent's list writer calls this for each label.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], locale);
          writer.writeString($responseFields[2], value);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached; racing first calls produce equal strings.
      if ($toString == null) {
        $toString = "LogoLabel{"
            + "__typename=" + __typename + ", "
            + "locale=" + locale + ", "
            + "value=" + value
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LogoLabel) {
        LogoLabel that = (LogoLabel) o;
        // Plain field-by-field comparison, since the constructor has ruled out nulls.
        return this.__typename.equals(that.__typename)
            && this.locale.equals(that.locale)
            && this.value.equals(that.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-by-1000003-then-XOR scheme as the parent class, over three fields that are
        // never null.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= locale.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        // Hash stored before the flag so a reader that sees the flag also sees the value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LogoLabel> {
      @Override
      public LogoLabel map(ResponseReader reader) {
        // Reads by array index; a null from the reader for any field makes the constructor fail.
        final String __typename = reader.readString($responseFields[0]);
        final String locale = reader.readString($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        return new LogoLabel(__typename, locale, value);
      }
    }
  }

  /**
   * The organization's config object; only __typename is required, and the two settings may be
   * absent.
   */
  public static class Config {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forBoolean("hasTermsAndConditions", "hasTermsAndConditions", null, true, Collections.emptyList()),
        ResponseField.forString("patientLoginMethod", "patientLoginMethod", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean hasTermsAndConditions;

    final @Nullable String patientLoginMethod;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null; the two settings keep null when the response omits
     * them.
     */
    public Config(@NotNull String __typename, @Nullable Boolean hasTermsAndConditions,
        @Nullable String patientLoginMethod) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasTermsAndConditions = hasTermsAndConditions;
      this.patientLoginMethod = patientLoginMethod;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean hasTermsAndConditions() {
      return this.hasTermsAndConditions;
    }

    public @Nullable String patientLoginMethod() {
      return this.patientLoginMethod;
    }

    /**
     * Writes the three fields in array order; the parent calls this only when config is not null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], hasTermsAndConditions);
          writer.writeString($responseFields[2], patientLoginMethod);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached; a null setting appears as the text null.
      if ($toString == null) {
        $toString = "Config{"
            + "__typename=" + __typename + ", "
            + "hasTermsAndConditions=" + hasTermsAndConditions + ", "
            + "patientLoginMethod=" + patientLoginMethod
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Config) {
        Config that = (Config) o;
        // Null-aware comparison for the two optional settings, direct comparison for __typename.
        return this.__typename.equals(that.__typename)
            && (this.hasTermsAndConditions == null ? that.hasTermsAndConditions == null : this.hasTermsAndConditions.equals(that.hasTermsAndConditions))
            && (this.patientLoginMethod == null ? that.patientLoginMethod == null : this.patientLoginMethod.equals(that.patientLoginMethod));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same hashing scheme as the other classes, with null settings contributing 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (hasTermsAndConditions == null) ? 0 : hasTermsAndConditions.hashCode();
        h *= 1000003;
        h ^= (patientLoginMethod == null) ? 0 : patientLoginMethod.hashCode();
        // Hash stored before the flag so a thread that sees the flag reads the finished value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Config> {
      @Override
      public Config map(ResponseReader reader) {
        // Reads the fields in descriptor order; only a null __typename makes the constructor fail.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean hasTermsAndConditions = reader.readBoolean($responseFields[1]);
        final String patientLoginMethod = reader.readString($responseFields[2]);
        return new Config(__typename, hasTermsAndConditions, patientLoginMethod);
      }
    }
  }
}
