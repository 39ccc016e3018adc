/*
 * Builds the createPrescription GraphQL mutation for the Apollo client and turns the server's
 * reply into immutable value objects. A caller passes a CreatePrescriptionInput either to the
 * constructor or through Builder. That input is wrapped in Variables and written under the
 * variable name inpt when the request body is composed. Replies go through
 * SimpleOperationResponseParser, which drives Data.Mapper; that mapper uses
 * CreatePrescription.Mapper and Drug.Mapper to read nested objects field by field, in the order of
 * each class's RESPONSE_FIELDS array. The marshallers use the same arrays in the other direction,
 * so the query text, the field arrays, the mappers and the marshallers must all be changed
 * together.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.type.CreatePrescriptionInput;
import com.elravia.telemed.apollo.type.CustomType;
import com.elravia.telemed.apollo.type.MedicationFrequency;
import com.elravia.telemed.apollo.type.PrescriptionStatus;
import com.elravia.telemed.apollo.type.Unit;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class CreatePrescriptionMutation implements Mutation<CreatePrescriptionMutation.Data, CreatePrescriptionMutation.Data, CreatePrescriptionMutation.Variables> {
    /**
     * Fixed identifier returned by operationId(). Because it is a literal, it does not change when
     * QUERY_DOCUMENT is edited.
     */
    public static final String OPERATION_ID = "5f3952bb7d5eadf40fd7d703a2b3ce48b05e8ae5b9c26bc3e9806c4813f960d4";

    /**
     * Minified once, when the class loads. The selection set must name the same fields, with the
     * same nesting, as the RESPONSE_FIELDS arrays of Data, CreatePrescription and Drug, because
     * the mappers read only what those arrays list. The variable $inpt is declared non-null by the
     * ! mark, and the null checks in the constructor and in Builder enforce this on the client
     * before any request is built.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation createPrescription($inpt: CreatePrescriptionInput!) {\n" +
                    "  createPrescription(input: $inpt) {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    drug {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      title\n" +
                    "    }\n" +
                    "    drugName\n" +
                    "    dose\n" +
                    "    medicationFrequency\n" +
                    "    frequency\n" +
                    "    frequencyUnit\n" +
                    "    duration\n" +
                    "    durationUnit\n" +
                    "    comment\n" +
                    "    status\n" +
                    "  }\n" +
                    "}"
    );

    /**
     * Shared name object. The value it returns must match the operation name written in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "createPrescription";
        }
    };

    /**
     * Set once in the constructor and returned unchanged by variables(), so every request body
     * composed from this instance carries the same input.
     */
    private final CreatePrescriptionMutation.Variables variables;

    /**
     * Rejects a null input at once, because the query declares $inpt as non-null. The check throws
     * before any Variables object is created.
     */
    public CreatePrescriptionMutation(CreatePrescriptionInput inpt) {
        Utils.checkNotNull(inpt, "inpt == null");
        variables = new CreatePrescriptionMutation.Variables(inpt);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public CreatePrescriptionMutation.Variables variables() {
        return variables;
    }

    /**
     * Each call creates a fresh Data.Mapper, which creates its own CreatePrescription.Mapper,
     * which in turn creates a Drug.Mapper.
     */
    @Override
    public ResponseFieldMapper<CreatePrescriptionMutation.Data> responseFieldMapper() {
        return new CreatePrescriptionMutation.Data.Mapper();
    }

    /**
     * Entry point for building the mutation step by step instead of calling the constructor with
     * the input.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Data is both the raw type and the wrapped type of this operation, so the parsed data is
     * handed back unchanged.
     */
    @Override
    public CreatePrescriptionMutation.Data wrapData(CreatePrescriptionMutation.Data data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * All four parse overloads end up here. The ByteString forms copy their bytes into an okio
     * Buffer, and the forms without adapters supply ScalarTypeAdapters.DEFAULT. For example,
     * parse(bytes) calls parse(bytes, DEFAULT), then parse(buffer, DEFAULT), then
     * SimpleOperationResponseParser, with this operation supplying the mapper.
     */
    @Override
    public Response<CreatePrescriptionMutation.Data> parse(final BufferedSource source,
                                                           final ScalarTypeAdapters
                                                                   scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<CreatePrescriptionMutation.Data> parse(final ByteString byteString,
                                                           final ScalarTypeAdapters
                                                                   scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<CreatePrescriptionMutation.Data> parse(
            final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<CreatePrescriptionMutation.Data> parse(
            final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Both short forms include the query document (withQueryDocument is true) and do not ask for
     * automatic query persistence (autoPersistQueries is false). Use the three-argument overload
     * to change either flag.
     */
    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer
                .compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer
                .compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Passes both flags and the adapters unchanged to OperationRequestBodyComposer, with this
     * operation as the source of the query text, the operation id and the variables.
     */
    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
                                         final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Holds the operation's single variable, the prescription input.
     */
    public static final class Variables extends Operation.Variables {
        private final CreatePrescriptionInput inpt;

        /**
         * Insertion-ordered map keyed by the GraphQL variable name, not by a Java field name. It
         * is transient, so Java serialization skips it and keeps only the inpt field.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(CreatePrescriptionInput inpt) {
            this.inpt = inpt;
            // The key must equal the variable name in QUERY_DOCUMENT ($inpt) and the name that
            // marshaller() writes.
            this.valueMap.put("inpt", inpt);
        }

        public CreatePrescriptionInput inpt() {
            return inpt;
        }

        /**
         * Returns a read-only view, so callers cannot add or remove entries. The view still
         * reflects the backing map.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(final InputFieldWriter writer) throws IOException {
                    // Writes the input as a nested object named inpt by delegating to the input
                    // type's own marshaller. inpt cannot be null here, because both ways of
                    // building the mutation check it.
                    writer.writeObject("inpt", inpt.marshaller());
                }
            };
        }
    }

    /**
     * Root of the response, holding one optional field with the created prescription.
     */
    public static class Data implements Operation.Data {
        /**
         * The arguments map binds the field's input argument to a variable, with kind Variable and
         * variableName inpt; this mirrors createPrescription(input: $inpt) in the query. The true
         * flag marks the field as optional, so a null value in the response yields a Data with a
         * null createPrescription.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forObject("createPrescription", "createPrescription", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "inpt")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Cache for hashCode(). Every field it depends on is final, so a value computed once stays
         * correct. Two threads racing on the first call both store the same number.
         */
        private transient volatile int $hashCode;

        /**
         * Written after $hashCode. Both fields are volatile, so a thread that sees true here also
         * sees the stored hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Cache for toString(). It stays null until the first call fills it.
         */
        private transient volatile String $toString;

        final CreatePrescription createPrescription;

        public Data(CreatePrescription createPrescription) {
            this.createPrescription = createPrescription;
        }

        public CreatePrescription createPrescription() {
            return this.createPrescription;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // When there is no prescription, writes null for the field instead of calling
                    // a marshaller on a null object.
                    writer.writeObject(RESPONSE_FIELDS[0], createPrescription != null ? createPrescription.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{"
                        + "createPrescription=" + createPrescription
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects are equal when both prescriptions are null, or when
                // CreatePrescription.equals reports the prescriptions as equal.
                return ((this.createPrescription == null) ? (that.createPrescription == null) : this.createPrescription.equals(that.createPrescription));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's
            // hash, counting null as 0. With a null prescription the result is 1 * 1000003 ^ 0 =
            // 1000003.
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= (createPrescription == null) ? 0 : createPrescription.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CreatePrescriptionMutation.Data> {
            /**
             * Created once per Data.Mapper and reused on every call to map().
             */
            final CreatePrescription.Mapper createPrescriptionFieldMapper = new CreatePrescription.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject passes a reader positioned on the nested object to this callback,
                // which hands the work to the CreatePrescription mapper.
                final CreatePrescription createPrescription = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CreatePrescription>() {
                    @Override
                    public CreatePrescription read(ResponseReader reader) {
                        return createPrescriptionFieldMapper.map(reader);
                    }
                });
                return new Data(createPrescription);
            }
        }
    }

    /**
     * Immutable form of the prescription as the server returns it after creation.
     */
    public static class CreatePrescription {
        /**
         * Index order matters, because marshaller() and Mapper.map() address fields by position: 0
         * is __typename, 1 is id, 2 is drug, and so on up to 11 for status. Inserting or
         * reordering an entry means updating both methods. Only __typename and id have the
         * optional flag set to false; every other field may be null in a response.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("drug", "drug", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("drugName", "drugName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("dose", "dose", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("medicationFrequency", "medicationFrequency", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("frequency", "frequency", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("frequencyUnit", "frequencyUnit", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("durationUnit", "durationUnit", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("comment", "comment", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        private transient volatile String $toString;

        /**
         * The only field the constructor rejects when it is null.
         */
        final String __typename;

        /**
         * Stored as a primitive int because the field is declared non-optional. Drug's id, by
         * contrast, is a String read through the ID custom type.
         */
        final int id;

        final Drug drug;

        final String drugName;

        final String dose;

        /**
         * This field, the two Unit fields and status travel as strings on the wire. Mapper turns
         * those strings into enums with safeValueOf, and marshaller() turns the enums back into
         * strings with rawValue().
         */
        final MedicationFrequency medicationFrequency;

        /**
         * Frequency and duration are boxed Doubles, so a missing value stays null instead of
         * becoming 0.
         */
        final Double frequency;

        final Unit frequencyUnit;

        final Double duration;

        final Unit durationUnit;

        final String comment;

        final PrescriptionStatus status;

        /**
         * Only __typename is null-checked. Every other reference argument may be null and is
         * stored as given.
         */
        public CreatePrescription(String __typename, int id, Drug drug, String drugName, String dose, MedicationFrequency medicationFrequency, Double frequency, Unit frequencyUnit, Double duration, Unit durationUnit, String comment, PrescriptionStatus status) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.drug = drug;
            this.drugName = drugName;
            this.dose = dose;
            this.medicationFrequency = medicationFrequency;
            this.frequency = frequency;
            this.frequencyUnit = frequencyUnit;
            this.duration = duration;
            this.durationUnit = durationUnit;
            this.comment = comment;
            this.status = status;
        }

        public String __typename() {
            return this.__typename;
        }

        public int id() {
            return this.id;
        }

        public Drug drug() {
            return this.drug;
        }

        public String drugName() {
            return this.drugName;
        }

        public String dose() {
            return this.dose;
        }

        public MedicationFrequency medicationFrequency() {
            return this.medicationFrequency;
        }

        public Double frequency() {
            return this.frequency;
        }

        public Unit frequencyUnit() {
            return this.frequencyUnit;
        }

        public Double duration() {
            return this.duration;
        }

        public Unit durationUnit() {
            return this.durationUnit;
        }

        public String comment() {
            return this.comment;
        }

        public PrescriptionStatus status() {
            return this.status;
        }

        /**
         * Returns a new marshaller that writes the fields in RESPONSE_FIELDS order. Each enum is
         * turned back into its raw string, and a null enum or a null drug is written as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename);
                    writer.writeInt(RESPONSE_FIELDS[1], id);
                    writer.writeObject(RESPONSE_FIELDS[2], drug != null ? drug.marshaller() : null);
                    writer.writeString(RESPONSE_FIELDS[3], drugName);
                    writer.writeString(RESPONSE_FIELDS[4], dose);
                    writer.writeString(RESPONSE_FIELDS[5], medicationFrequency != null ? medicationFrequency.rawValue() : null);
                    writer.writeDouble(RESPONSE_FIELDS[6], frequency);
                    writer.writeString(RESPONSE_FIELDS[7], frequencyUnit != null ? frequencyUnit.rawValue() : null);
                    writer.writeDouble(RESPONSE_FIELDS[8], duration);
                    writer.writeString(RESPONSE_FIELDS[9], durationUnit != null ? durationUnit.rawValue() : null);
                    writer.writeString(RESPONSE_FIELDS[10], comment);
                    writer.writeString(RESPONSE_FIELDS[11], status != null ? status.rawValue() : null);
                }
            };
        }

        /**
         * Built on the first call and reused after that. The text uses each enum's toString(),
         * which need not match its raw wire value.
         */
        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "CreatePrescription{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "drug=" + drug + ", "
                        + "drugName=" + drugName + ", "
                        + "dose=" + dose + ", "
                        + "medicationFrequency=" + medicationFrequency + ", "
                        + "frequency=" + frequency + ", "
                        + "frequencyUnit=" + frequencyUnit + ", "
                        + "duration=" + duration + ", "
                        + "durationUnit=" + durationUnit + ", "
                        + "comment=" + comment + ", "
                        + "status=" + status
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreatePrescription) {
                CreatePrescription that = (CreatePrescription) o;
                // __typename is compared directly because the constructor guarantees it is
                // non-null, and id is compared as a primitive. Each remaining field counts as
                // equal when both sides are null or equals() holds.
                return this.__typename.equals(that.__typename)
                        && this.id == that.id
                        && ((this.drug == null) ? (that.drug == null) : this.drug.equals(that.drug))
                        && ((this.drugName == null) ? (that.drugName == null) : this.drugName.equals(that.drugName))
                        && ((this.dose == null) ? (that.dose == null) : this.dose.equals(that.dose))
                        && ((this.medicationFrequency == null) ? (that.medicationFrequency == null) : this.medicationFrequency.equals(that.medicationFrequency))
                        && ((this.frequency == null) ? (that.frequency == null) : this.frequency.equals(that.frequency))
                        && ((this.frequencyUnit == null) ? (that.frequencyUnit == null) : this.frequencyUnit.equals(that.frequencyUnit))
                        && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
                        && ((this.durationUnit == null) ? (that.durationUnit == null) : this.durationUnit.equals(that.durationUnit))
                        && ((this.comment == null) ? (that.comment == null) : this.comment.equals(that.comment))
                        && ((this.status == null) ? (that.status == null) : this.status.equals(that.status));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same scheme as Data.hashCode(), applied to the twelve fields in declaration
            // order. id adds its int value unchanged; for example, an id of 7 XORs 7 into the
            // running product.
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= this.__typename.hashCode();
                h$ *= 1000003;
                h$ ^= this.id;
                h$ *= 1000003;
                h$ ^= (drug == null) ? 0 : drug.hashCode();
                h$ *= 1000003;
                h$ ^= (drugName == null) ? 0 : drugName.hashCode();
                h$ *= 1000003;
                h$ ^= (dose == null) ? 0 : dose.hashCode();
                h$ *= 1000003;
                h$ ^= (medicationFrequency == null) ? 0 : medicationFrequency.hashCode();
                h$ *= 1000003;
                h$ ^= (frequency == null) ? 0 : frequency.hashCode();
                h$ *= 1000003;
                h$ ^= (frequencyUnit == null) ? 0 : frequencyUnit.hashCode();
                h$ *= 1000003;
                h$ ^= (duration == null) ? 0 : duration.hashCode();
                h$ *= 1000003;
                h$ ^= (durationUnit == null) ? 0 : durationUnit.hashCode();
                h$ *= 1000003;
                h$ ^= (comment == null) ? 0 : comment.hashCode();
                h$ *= 1000003;
                h$ ^= (status == null) ? 0 : status.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CreatePrescription> {
            /**
             * Drug mapper kept and reused across reads of the drug field.
             */
            final Drug.Mapper drugFieldMapper = new Drug.Mapper();

            @Override
            public CreatePrescription map(ResponseReader reader) {
                // Each field is read through its own descriptor, in RESPONSE_FIELDS order.
                final String __typename = reader.readString(RESPONSE_FIELDS[0]);
                final int id = reader.readInt(RESPONSE_FIELDS[1]);
                final Drug drug = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<Drug>() {
                    @Override
                    public Drug read(ResponseReader reader) {
                        return drugFieldMapper.map(reader);
                    }
                });
                final String drugName = reader.readString(RESPONSE_FIELDS[3]);
                final String dose = reader.readString(RESPONSE_FIELDS[4]);
                // Enum-typed fields are read as raw strings here and converted only in the
                // constructor call at the end.
                final String medicationFrequency = reader.readString(RESPONSE_FIELDS[5]);
                final Double frequency = reader.readDouble(RESPONSE_FIELDS[6]);
                final String frequencyUnit = reader.readString(RESPONSE_FIELDS[7]);
                final Double duration = reader.readDouble(RESPONSE_FIELDS[8]);
                final String durationUnit = reader.readString(RESPONSE_FIELDS[9]);
                final String comment = reader.readString(RESPONSE_FIELDS[10]);
                final String status = reader.readString(RESPONSE_FIELDS[11]);
                // Each enum string goes through safeValueOf only when it is non-null, so an absent
                // value stays null; a null status string, for example, gives a null status.
                return new CreatePrescription(__typename, id, drug, drugName, dose, medicationFrequency != null ? MedicationFrequency.safeValueOf(medicationFrequency) : null, frequency, frequencyUnit != null ? Unit.safeValueOf(frequencyUnit) : null, duration, durationUnit != null ? Unit.safeValueOf(durationUnit) : null, comment, status != null ? PrescriptionStatus.safeValueOf(status) : null);
            }
        }
    }

    /**
     * Small drug record nested inside the prescription.
     */
    public static class Drug {
        /**
         * id is a custom scalar of type CustomType.ID, so it is declared with forCustomType. The
         * casts to ResponseField.CustomTypeField in marshaller() and in Mapper rely on this entry
         * staying at index 1.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        private transient volatile String $toString;

        final String __typename;

        /**
         * Kept as a String. Mapper casts the value returned for the custom scalar to String.
         */
        final String id;

        final String title;

        public Drug(String __typename, String id, String title) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.title = title;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String title() {
            return this.title;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename);
                    // The cast is required because writeCustom takes a custom-type field
                    // descriptor, and only the forCustomType entry at index 1 is one.
                    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
                    writer.writeString(RESPONSE_FIELDS[2], title);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Drug{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "title=" + title
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Drug) {
                Drug that = (Drug) o;
                // __typename is non-null by construction. id and title are compared null-safely.
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-by-1000003-and-XOR scheme, applied to three fields. With null id and
            // title the result is (1000003 ^ t) * 1000003 * 1000003 in wrapping int arithmetic,
            // where t is the hash of __typename.
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= this.__typename.hashCode();
                h$ *= 1000003;
                h$ ^= (id == null) ? 0 : id.hashCode();
                h$ *= 1000003;
                h$ ^= (title == null) ? 0 : title.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Drug> {
            @Override
            public Drug map(ResponseReader reader) {
                final String __typename = reader.readString(RESPONSE_FIELDS[0]);
                // readCustomType returns an Object produced by the scalar adapters, which is cast
                // here to String. The adapter in use for ID must therefore yield a String, or the
                // cast throws ClassCastException.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
                final String title = reader.readString(RESPONSE_FIELDS[2]);
                return new Drug(__typename, id, title);
            }
        }
    }

    /**
     * Alternative to the constructor. inpt may be set several times, and the last value wins.
     */
    public static final class Builder {
        private CreatePrescriptionInput inpt;

        Builder() {
        }

        public Builder inpt(CreatePrescriptionInput inpt) {
            this.inpt = inpt;
            return this;
        }

        public CreatePrescriptionMutation build() {
            // Checked here as well as in the constructor, so build() fails at once with the
            // message inpt == null when inpt was never set or was set to null.
            Utils.checkNotNull(inpt, "inpt == null");
            return new CreatePrescriptionMutation(inpt);
        }
    }
}
