/*
 * Sends a GraphQL mutation that adds a provider, given by user id, to an appointment, and turns
 * the server's reply into immutable Java objects. A caller builds the operation from two required
 * strings, either through the constructor or the Builder; the strings are held in Variables. The
 * request body is composed from QUERY_DOCUMENT plus those variables. The reply is read by
 * Data.Mapper, which hands the nested object to AddAppointmentProvider.Mapper, which in turn hands
 * the whole appointment selection to AppointmentFragment.Mapper. The result is Data →
 * AddAppointmentProvider → Fragments → AppointmentFragment, and each level caches its own toString
 * and hashCode.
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
import com.elravia.telemed.apollo.fragment.AppointmentFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped result type, so no conversion step sits between
 * parsing and the caller.
 */
public final class AddAppointmentProviderMutation implements Mutation<AddAppointmentProviderMutation.Data, AddAppointmentProviderMutation.Data, AddAppointmentProviderMutation.Variables> {
    /**
     * Fixed identifier returned by operationId(); it is kept next to the document text so the
     * request composer can refer to the operation by id when asked to.
     */
    public static final String OPERATION_ID = "616343f12e2bdd2b75848f91c8856c2645b17ae8bd77b612ca2a4bb4fabf641f";

    /**
     * Minified once, at class initialisation. Besides the mutation it carries the definition of
     * every fragment the selection reaches, directly or through other fragments, because a GraphQL
     * document must define each fragment it spreads. Adding a field to any fragment here changes
     * what the server returns and must be matched in the corresponding mapper.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation AddAppointmentProvider($appointmentId: String!, $userId: String!) {\n  addAppointmentProvider(appointmentId: $appointmentId, userId: $userId) {\n    __typename\n    ...AppointmentFragment\n  }\n}\nfragment AppointmentFragment on AppointmentType {\n  __typename\n  appointmentId\n  externalId\n  status\n  subject {\n    __typename\n    ...SubjectFragment\n  }\n  participants {\n    __typename\n    ...ParticipantFragment\n  }\n  allowedConversationTypes\n  conversations {\n    __typename\n    ...ConversationFragment\n  }\n  attributes {\n    __typename\n    fetchedBy\n    fetchedTimestamp\n  }\n  serviceConfigSnapshot {\n    __typename\n    summaryTemplate\n    prescriptionTemplate\n  }\n  attachments {\n    __typename\n    ...FileMetaDataFragment\n  }\n  schedules {\n    __typename\n    ...ScheduleFragment\n  }\n  summaries {\n    __typename\n    ...SummaryFragment\n  }\n  prescriptions {\n    __typename\n    ...PrescriptionFragment\n  }\n  service {\n    __typename\n    ...ServiceFragment\n  }\n  permissions {\n    __typename\n    ...PermissionFragment\n  }\n  completedTimestamp\n  version\n  chatRoomId\n  statusChangedTimestamp\n  priority\n  createdTimestamp\n  reopenedTimestamp\n  filePrerequisiteStatus\n  group {\n    __typename\n    ...AppointmentGroupFragment\n  }\n}\nfragment SubjectFragment on AppointmentSubject {\n  __typename\n  subjectId\n  user {\n    __typename\n    ...UserFragment\n  }\n  externalUserDto {\n    __typename\n    ...ExternalUserDtoFragment\n  }\n  description\n}\nfragment UserFragment on User {\n  __typename\n  userId\n  type\n  profile {\n    __typename\n    phoneNumber\n    SIPPhoneNumber\n    additionalPhoneNumber\n    firstName\n    middleName\n    lastName\n    dateOfBirth\n    email\n    avatar\n    externalId\n    isVerified\n    isTosAccepted\n    isIdEligible\n    title\n    gender\n    changePasswordRequired\n    address\n    description\n  }\n}\nfragment ExternalUserDtoFragment on ExternalUser {\n  __typename\n  id\n  name\n  gender\n}\nfragment ParticipantFragment on Participant {\n  __typename\n  user {\n    __typename\n    ...UserFragment\n  }\n  participantType\n  userAvailability {\n    __typename\n    status\n    reason\n  }\n}\nfragment ConversationFragment on Conversation {\n  __typename\n  conversationId\n  createdBy\n  type\n  start\n  end\n  participants {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n    participantType\n    userAvailability {\n      __typename\n      status\n      reason\n    }\n  }\n  status\n  statusHistory {\n    __typename\n    status\n    createdAt\n  }\n  call {\n    __typename\n    callDeadLineTimestamp\n    callerName\n  }\n  initiator\n}\nfragment FileMetaDataFragment on FileMetaData {\n  __typename\n  metaDataId\n  mimeType\n  name\n  thumbnail\n  downloadRoute\n  size\n  comment\n  status\n}\nfragment ScheduleFragment on ScheduleType {\n  __typename\n  startTime\n  endTime\n  status\n}\nfragment SummaryFragment on Summary {\n  __typename\n  summaryId\n  authorId\n  description\n  referral\n  vitals {\n    __typename\n    ...VitalsFragment\n  }\n  anamnesis {\n    __typename\n    ...AnamnesisFragment\n  }\n  rash {\n    __typename\n    ...RashFragment\n  }\n  diagnostics {\n    __typename\n    ...DiagnosticFragment\n  }\n}\nfragment VitalsFragment on Vitals {\n  __typename\n  height\n  weight\n  fever\n  bloodPressure\n  pulse\n  other\n  allergy\n  additionalSensitivity\n}\nfragment AnamnesisFragment on Anamnesis {\n  __typename\n  backgroundDiseases\n  previousHospitalizations\n  generalState\n  consultReasonsAndGeneralComplaints\n}\nfragment RashFragment on Rash {\n  __typename\n  affectedBodyArea\n  mainAffectedAreas\n  mainPrimaryLesions\n  secondaryLesions\n  notes\n}\nfragment DiagnosticFragment on Diagnostic {\n  __typename\n  description\n  note\n}\nfragment PrescriptionFragment on Prescription {\n  __typename\n  id\n  drug {\n    __typename\n    id\n    title\n  }\n  drugName\n  dose\n  medicationFrequency\n  frequency\n  frequencyUnit\n  duration\n  durationUnit\n  comment\n  status\n}\nfragment ServiceFragment on Service {\n  __typename\n  serviceId\n  name\n  logo\n  description\n  conversationTypes\n  config {\n    __typename\n    ...ServiceConfigFragment\n  }\n  filesPrerequisitesConfig {\n    __typename\n    enabled\n    model\n    cancellationEnabled\n    cancellationMethod\n    attributes {\n      __typename\n      minimumUploadedFiles\n      notificationMessageEn\n      notificationMessageHe\n    }\n  }\n  providingUnit {\n    __typename\n    orgNodeId\n    name\n    parentId\n  }\n  predictiveDialerConfig {\n    __typename\n    enabled\n    triggerMethod\n    fetchMethod\n    providerState\n    maxUnansweredVideoCalls\n    unansweredVideoCallTimeOut\n    maxUnansweredPhoneCalls\n    unansweredPhoneCallTimeOut\n    waitingRoomMaxWaitTarget\n    switchVideoToPhone\n  }\n}\nfragment ServiceConfigFragment on ServiceConfig {\n  __typename\n  summaryEnabled\n  summaryRequired\n  prescriptionsEnabled\n  providerSelectionType\n  fixedAppointmentTimeslot\n  appointmentTimeSlot\n  conversationDuration\n  subjectsEnabled\n  subjectsRequired\n  subjectsRequireIdentifiedUsers\n  videoRecordingEnabled\n  audioRecordingEnabled\n  fileUploadsEnabled\n  selfServiceEnabled\n  customerAvailabilityEnabled\n  providerAvailabilityEnabled\n  queueEnforcementType\n  queueType\n  forceCloseAppointmentEnabled\n  conversationTypeSelectionEnabled\n  multiParticipantCallEnabled\n}\nfragment PermissionFragment on Permission {\n  __typename\n  orgNodeId\n  roleResources {\n    __typename\n    resourceCode\n    create\n    read\n    update\n    delete\n    assign\n  }\n}\nfragment AppointmentGroupFragment on AppointmentGroup {\n  __typename\n  groupId\n  currentAppointmentId\n  appointments {\n    __typename\n    ...AppointmentGroupPartialFragment\n  }\n}\nfragment AppointmentGroupPartialFragment on AppointmentGroupPartial {\n  __typename\n  appointmentId\n  subject {\n    __typename\n    ...SubjectFragment\n  }\n  status\n  version\n  groupPosition\n}");

    /**
     * Must match the operation name written after "mutation" in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "AddAppointmentProvider";
        }
    };

    /**
     * Set once in the constructor and returned as is by variables(), so every request built from
     * this instance sends the same two values.
     */
    private final AddAppointmentProviderMutation.Variables variables;

    /**
     * Both arguments are required; a null argument is rejected before any Variables object exists.
     */
    public AddAppointmentProviderMutation(String appointmentId, String userId) {
        Utils.checkNotNull(appointmentId, "appointmentId == null");
        Utils.checkNotNull(userId, "userId == null");
        // The Variables constructor does not re-check for null, so the checks above are what keep
        // both values non-null.
        variables = new AddAppointmentProviderMutation.Variables(appointmentId, userId);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public AddAppointmentProviderMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper on each call; it builds its nested mappers in its own field initialisers,
        // so instances share no state between parses.
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        // Identity, because the Mutation is declared with Data as both its data and wrapped types.
        return data;
    }

    /**
     * Alternative to the constructor for callers that set the two ids one at a time.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Response<Data> parse(BufferedSource source,
                                ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every parse overload ends here. The library parser reads the JSON envelope, uses
        // responseFieldMapper() for the "data" part and collects any errors into the Response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(ByteString byteString,
                                ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer so the source-based overload can read them.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        // Uses the default scalar adapters; if the schema needs custom scalar handling, callers
        // must use the two-argument overloads instead.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // false/true means the full query document is sent and the request does not use the
        // automatic persisted-query form.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         ScalarTypeAdapters scalarTypeAdapters) {
        // The only overload that lets the caller choose the persisted-query behaviour and whether
        // the document text is included.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Mutable collector for the two ids; it is not thread-confined by itself, so share one builder
     * between threads only with outside coordination.
     */
    public static final class Builder {
        private String appointmentId;

        private String userId;

        Builder() {
        }

        public Builder appointmentId(String appointmentId) {
            this.appointmentId = appointmentId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * A builder on which either setter was never called, or was called with null, fails here
         * rather than producing an operation.
         */
        public AddAppointmentProviderMutation build() {
            Utils.checkNotNull(appointmentId, "appointmentId == null");
            Utils.checkNotNull(userId, "userId == null");
            return new AddAppointmentProviderMutation(appointmentId, userId);
        }
    }

    /**
     * Holds the two ids in two forms: as typed fields for the marshaller and as a name-to-value
     * map for the library's variable lookup.
     */
    public static final class Variables extends Operation.Variables {
        private final String appointmentId;

        private final String userId;

        /**
         * LinkedHashMap keeps the insertion order, appointmentId then userId, when the map is
         * walked. As a transient field it is skipped by Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String appointmentId, String userId) {
            this.appointmentId = appointmentId;
            this.userId = userId;
            // The keys must equal the variable names used in QUERY_DOCUMENT and in the
            // "variableName" entries of Data's response field, because the library resolves
            // arguments by those names.
            this.valueMap.put("appointmentId", appointmentId);
            this.valueMap.put("userId", userId);
        }

        public String appointmentId() {
            return appointmentId;
        }

        public String userId() {
            return userId;
        }

        /**
         * Read-only view over the live map; callers can't add or remove variables through it.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the "variables" object of the request body; each call returns a new marshaller
         * bound to this instance's values.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Both values are written as plain GraphQL strings, matching the String!
                    // declarations in the document.
                    writer.writeString("appointmentId", appointmentId);

                    writer.writeString("userId", userId);

                }
            };
        }
    }

    /**
     * Root of the parsed reply; it holds the single top-level field selected by the mutation.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the one root field. Its arguments refer to the operation variables by name,
         * with kind "Variable", instead of holding literal values. The false flag marks the field
         * as non-optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("addAppointmentProvider", "addAppointmentProvider", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("appointmentId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "appointmentId")
                                .build())
                        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "userId")
                                .build())
                        .build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Never null once constructed: the constructor rejects null, so a reply whose field is
         * null fails during mapping.
         */
        final AddAppointmentProviderMutation.AddAppointmentProvider addAppointmentProvider;

        /**
         * Caches the first string that toString builds. The cache relies on the final fields never
         * being reassigned.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * $hashCode is written before this flag, and both are volatile, so a thread that sees the
         * flag set also sees the stored hash. Two threads may both compute it, but they store the
         * same value.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(AddAppointmentProviderMutation.AddAppointmentProvider addAppointmentProvider) {
            // checkNotNull returns its argument, so the check and the assignment happen in one
            // step.
            this.addAppointmentProvider = Utils.checkNotNull(addAppointmentProvider, "addAppointmentProvider == null");
        }

        public AddAppointmentProviderMutation.AddAppointmentProvider addAppointmentProvider() {
            return this.addAppointmentProvider;
        }

        /**
         * Inverse of Mapper: it writes the object back under the same response field, for example
         * when a normalised cache stores the result.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], addAppointmentProvider.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Built once and then reused.
            if ($toString == null) {
                $toString = "Data{"
                        + "addAppointmentProvider=" + addAppointmentProvider
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Equality goes by value: two replies with equal nested results are equal, whatever
            // their identity.
            if (o instanceof AddAppointmentProviderMutation.Data) {
                AddAppointmentProviderMutation.Data that = (AddAppointmentProviderMutation.Data) o;
                return this.addAppointmentProvider.equals(that.addAppointmentProvider);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Memoized: the hash is computed on the first call only.
            if (!$hashCodeMemoized) {
                int h = 1;
                // Start at 1, multiply by 1000003 and XOR with the field's hash. For a field hash
                // of 5 this gives 1000003 ^ 5 = 1000006.
                h *= 1000003;
                h ^= addAppointmentProvider.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Entry point used by responseFieldMapper(); it reads the root object and delegates its
         * contents to the nested mapper held in the field below.
         */
        public static final class Mapper implements ResponseFieldMapper<AddAppointmentProviderMutation.Data> {
            final AddAppointmentProviderMutation.AddAppointmentProvider.Mapper addAppointmentProviderFieldMapper = new AddAppointmentProviderMutation.AddAppointmentProvider.Mapper();

            @Override
            public AddAppointmentProviderMutation.Data map(ResponseReader reader) {
                // readObject positions the reader on the "addAppointmentProvider" object and
                // passes that sub-reader to the callback, so the nested mapper sees only that
                // object's fields.
                final AddAppointmentProviderMutation.AddAppointmentProvider addAppointmentProvider = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddAppointmentProviderMutation.AddAppointmentProvider>() {
                    @Override
                    public AddAppointmentProviderMutation.AddAppointmentProvider read(ResponseReader reader) {
                        return addAppointmentProviderFieldMapper.map(reader);
                    }
                });
                // If the reader produced null for the field, this constructor throws and parsing
                // of the reply fails.
                return new AddAppointmentProviderMutation.Data(addAppointmentProvider);
            }
        }
    }

    /**
     * The mutation's returned object: its GraphQL type name plus the appointment data, which is
     * read through a fragment and not as separate fields.
     */
    public static class AddAppointmentProvider {
        /**
         * Only index 0 is read or written by this class's mapper and marshaller.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * The appointment fields themselves live here, not on this class, because the document
         * selects them only by spreading AppointmentFragment.
         */
        private final AddAppointmentProviderMutation.AddAppointmentProvider.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public AddAppointmentProvider(String __typename,
                                      AddAppointmentProviderMutation.AddAppointmentProvider.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public AddAppointmentProviderMutation.AddAppointmentProvider.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The fragment writes its fields into the same writer, at the same level as
                    // __typename, which mirrors how the fragment spread flattens into this object
                    // in the reply.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AddAppointmentProvider{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AddAppointmentProviderMutation.AddAppointmentProvider) {
                AddAppointmentProviderMutation.AddAppointmentProvider that = (AddAppointmentProviderMutation.AddAppointmentProvider) o;
                // Both the type name and the fragment data must be equal.
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same memoized scheme as Data.hashCode, over two fields.
            if (!$hashCodeMemoized) {
                int h = 1;
                // Each further field first multiplies the running value by 1000003, with int
                // overflow wrapping, and then XORs its own hash. For type hash t and fragment hash
                // f the result is ((1000003 ^ t) * 1000003) ^ f.
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads one returned object; it keeps a single fragments mapper that is reused on every
         * call.
         */
        public static final class Mapper implements ResponseFieldMapper<AddAppointmentProviderMutation.AddAppointmentProvider> {
            final AddAppointmentProviderMutation.AddAppointmentProvider.Fragments.Mapper fragmentsFieldMapper = new AddAppointmentProviderMutation.AddAppointmentProvider.Fragments.Mapper();

            @Override
            public AddAppointmentProviderMutation.AddAppointmentProvider map(ResponseReader reader) {
                // __typename is read first; the fragment mapper then reads from the same reader,
                // not from a sub-object.
                final String __typename = reader.readString($responseFields[0]);
                // The fragment fields sit directly on this object in the JSON, so the same reader
                // is passed on unchanged.
                final AddAppointmentProviderMutation.AddAppointmentProvider.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new AddAppointmentProviderMutation.AddAppointmentProvider(__typename, fragments);
            }
        }

        /**
         * Groups the fragments spread into the returned object; only AppointmentFragment is
         * spread, so it is the only member.
         */
        public static class Fragments {
            final AppointmentFragment appointmentFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(AppointmentFragment appointmentFragment) {
                this.appointmentFragment = Utils.checkNotNull(appointmentFragment, "appointmentFragment == null");
            }

            public AppointmentFragment appointmentFragment() {
                return this.appointmentFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // A fresh marshaller from the fragment, used right away.
                        final ResponseFieldMarshaller fieldMarshaller = appointmentFragment.marshaller();
                        writer.writeFragment(fieldMarshaller);
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "appointmentFragment=" + appointmentFragment
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof AddAppointmentProviderMutation.AddAppointmentProvider.Fragments) {
                    AddAppointmentProviderMutation.AddAppointmentProvider.Fragments that = (AddAppointmentProviderMutation.AddAppointmentProvider.Fragments) o;
                    return this.appointmentFragment.equals(that.appointmentFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Memoized like the enclosing classes: 1000003 XOR the fragment's hash, computed
                // once.
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= appointmentFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Reads the fragment contents out of the enclosing object's reader.
             */
            public static final class Mapper implements ResponseFieldMapper<AddAppointmentProviderMutation.AddAppointmentProvider.Fragments> {
                /**
                 * A fragment pseudo-field keyed on __typename; the reader uses it to apply the
                 * fragment and read its fields from the current object.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final AppointmentFragment.Mapper appointmentFragmentFieldMapper = new AppointmentFragment.Mapper();

                @Override
                public AddAppointmentProviderMutation.AddAppointmentProvider.Fragments map(ResponseReader reader) {
                    // The callback delegates to the generated AppointmentFragment mapper, which
                    // reads the full appointment selection defined in QUERY_DOCUMENT.
                    final AppointmentFragment appointmentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppointmentFragment>() {
                        @Override
                        public AppointmentFragment read(ResponseReader reader) {
                            return appointmentFragmentFieldMapper.map(reader);
                        }
                    });
                    return new AddAppointmentProviderMutation.AddAppointmentProvider.Fragments(appointmentFragment);
                }
            }
        }
    }
}
