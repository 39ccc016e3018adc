/*
 * Holds the Permission selection set of a GraphQL response as immutable values and converts it in
 * both directions. The nested Mapper classes read fields from a ResponseReader into a
 * PermissionFragment and its list of RoleResource entries, and marshaller() writes the same fields
 * back to a ResponseWriter. Both directions address the shared $responseFields arrays by index, so
 * each array's order ties reading and writing together. toString and hashCode cache their results
 * on first use, which relies on every data field being final.
 */
package com.elravia.telemed.apollo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.type.ResourceCode;
import com.elravia.telemed.apollo.type.RoleScope;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Value holder for one Permission: __typename is required, while orgNodeId and roleResources may
 * be null.
 */
public class PermissionFragment implements GraphqlFragment {

    /**
     * Query text for this fragment; each field it selects has an entry in the $responseFields
     * array of the class that holds it.
     */
    public static final String FRAGMENT_DEFINITION = "fragment PermissionFragment on Permission {\n" +
            "  __typename\n" +
            "  orgNodeId\n" +
            "  roleResources {\n" +
            "    __typename\n" +
            "    resourceCode\n" +
            "    create\n" +
            "    read\n" +
            "    update\n" +
            "    delete\n" +
            "    assign\n" +
            "  }\n" +
            "}";
    /**
     * Index 0 is __typename, marked non-optional by the false argument; index 1 is orgNodeId and
     * index 2 is roleResources, both optional. marshal and Mapper.map use these indexes, so
     * reordering the array means updating both.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("orgNodeId", "orgNodeId", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("roleResources", "roleResources", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    final String __typename;
    final Integer orgNodeId;
    final List<RoleResource> roleResources;
    /**
     * Caches for toString and hashCode. transient keeps them out of Java serialization, and
     * volatile makes a filled cache visible to other threads. The hash has a separate flag because
     * a computed hash of 0 would otherwise look uncomputed.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public PermissionFragment(String __typename, Integer orgNodeId, List<RoleResource> roleResources) {
        // Rejects a null __typename up front, because equals and hashCode dereference it without a
        // null check; the other two arguments are stored as given, null included.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.orgNodeId = orgNodeId;
        this.roleResources = roleResources;
    }

    public String __typename() {
        return this.__typename;
    }

    public Integer orgNodeId() {
        return this.orgNodeId;
    }

    public List<RoleResource> roleResources() {
        return this.roleResources;
    }

    /**
     * Returns a new marshaller on each call, and it writes this object's fields; list elements are
     * written as nested objects by delegating to each RoleResource's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], PermissionFragment.this.__typename);
                writer.writeInt($responseFields[1], PermissionFragment.this.orgNodeId);
                writer.writeList($responseFields[2], PermissionFragment.this.roleResources, new ResponseWriter.ListWriter() {
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        Iterator iterator = items.iterator();

                        while(iterator.hasNext()) {
                            // The cast is needed because the ListWriter callback receives a raw
                            // List.
                            RoleResource $item = (RoleResource)iterator.next();
                            listItemWriter.writeObject($item.marshaller());
                        }

                    }
                });
            }
        };
    }

    /**
     * Built on the first call only; if two threads race, each builds an equal string because every
     * field it reads is final.
     */
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "PermissionFragment{__typename=" + this.__typename + ", orgNodeId=" + this.orgNodeId + ", roleResources=" + this.roleResources + "}";
        }

        return this.$toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PermissionFragment) {
            PermissionFragment that = (PermissionFragment)o;
            // Null-tolerant comparison: two null values count as equal, while a null and a
            // non-null value do not. List equality is delegated to the List's own equals, so
            // element order matters.
            return this.__typename.equals(that.__typename) && (this.orgNodeId == null ? that.orgNodeId == null : this.orgNodeId.equals(that.orgNodeId)) && (this.roleResources == null ? that.roleResources == null : this.roleResources.equals(that.roleResources));
        } else {
            return false;
        }
    }

    /**
     * Multiplies by 1000003 and XORs in each field in turn, with a null field contributing 0. For
     * example, with orgNodeId and roleResources both null, h ends as ((1000003 ^ t) * 1000003) *
     * 1000003, where t is the hash of __typename; int overflow simply wraps.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.orgNodeId == null ? 0 : this.orgNodeId.hashCode();
            h *= 1000003;
            h ^= this.roleResources == null ? 0 : this.roleResources.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
    }

    /**
     * One resource entry holding the scope granted for each of five actions; resourceCode and any
     * of the scopes may be null.
     */
    public static class RoleResource {

        /**
         * The enum-valued fields are declared as strings: marshal writes each one's rawValue() and
         * Mapper.map converts the string back with safeValueOf, both through the seven indexes
         * below.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("resourceCode", "resourceCode", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("create", "create", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("read", "read", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("update", "update", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("delete", "delete", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("assign", "assign", null, true, Collections.<ResponseField.Condition>emptyList())
        };
        final String __typename;
        final ResourceCode resourceCode;
        final RoleScope create;
        final RoleScope read;
        final RoleScope update;
        final RoleScope delete;
        final RoleScope assign;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public RoleResource(String __typename, ResourceCode resourceCode, RoleScope create, RoleScope read, RoleScope update, RoleScope delete, RoleScope assign) {
            // The same null check as the outer constructor, for the same reason; the six enum
            // fields stay null when absent.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.resourceCode = resourceCode;
            this.create = create;
            this.read = read;
            this.update = update;
            this.delete = delete;
            this.assign = assign;
        }

        public String __typename() {
            return this.__typename;
        }

        public ResourceCode resourceCode() {
            return this.resourceCode;
        }

        public RoleScope create() {
            return this.create;
        }

        public RoleScope read() {
            return this.read;
        }

        public RoleScope update() {
            return this.update;
        }

        public RoleScope delete() {
            return this.delete;
        }

        public RoleScope assign() {
            return this.assign;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RoleResource.$responseFields[0], RoleResource.this.__typename);
                    // Each null enum is written as null, because calling rawValue() on it would
                    // throw a NullPointerException.
                    writer.writeString(RoleResource.$responseFields[1], RoleResource.this.resourceCode != null ? RoleResource.this.resourceCode.rawValue() : null);
                    writer.writeString(RoleResource.$responseFields[2], RoleResource.this.create != null ? RoleResource.this.create.rawValue() : null);
                    writer.writeString(RoleResource.$responseFields[3], RoleResource.this.read != null ? RoleResource.this.read.rawValue() : null);
                    writer.writeString(RoleResource.$responseFields[4], RoleResource.this.update != null ? RoleResource.this.update.rawValue() : null);
                    writer.writeString(RoleResource.$responseFields[5], RoleResource.this.delete != null ? RoleResource.this.delete.rawValue() : null);
                    writer.writeString(RoleResource.$responseFields[6], RoleResource.this.assign != null ? RoleResource.this.assign.rawValue() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RoleResource{__typename=" + this.__typename + ", resourceCode=" + this.resourceCode + ", create=" + this.create + ", read=" + this.read + ", update=" + this.update + ", delete=" + this.delete + ", assign=" + this.assign + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof RoleResource) {
                RoleResource that = (RoleResource)o;
                // Compares all seven fields with the same null-tolerant rule as the outer equals.
                return this.__typename.equals(that.__typename) && (this.resourceCode == null ? that.resourceCode == null : this.resourceCode.equals(that.resourceCode)) && (this.create == null ? that.create == null : this.create.equals(that.create)) && (this.read == null ? that.read == null : this.read.equals(that.read)) && (this.update == null ? that.update == null : this.update.equals(that.update)) && (this.delete == null ? that.delete == null : this.delete.equals(that.delete)) && (this.assign == null ? that.assign == null : this.assign.equals(that.assign));
            } else {
                return false;
            }
        }

        /**
         * Applies the outer hashCode scheme with seven rounds, one per field in declaration order;
         * equal objects therefore hash equally, since equals compares the same seven fields.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.resourceCode == null ? 0 : this.resourceCode.hashCode();
                h *= 1000003;
                h ^= this.create == null ? 0 : this.create.hashCode();
                h *= 1000003;
                h ^= this.read == null ? 0 : this.read.hashCode();
                h *= 1000003;
                h ^= this.update == null ? 0 : this.update.hashCode();
                h *= 1000003;
                h ^= this.delete == null ? 0 : this.delete.hashCode();
                h *= 1000003;
                h ^= this.assign == null ? 0 : this.assign.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Has no state, so one instance can map any number of entries.
         */
        public static final class Mapper implements ResponseFieldMapper<RoleResource> {
            public Mapper() {
            }

            /**
             * Reads the seven fields in array order. A null string leaves the matching enum null,
             * so safeValueOf only ever receives a non-null value.
             */
            public RoleResource map(ResponseReader reader) {
                String __typename = reader.readString(RoleResource.$responseFields[0]);
                String resourceCodeValue = reader.readString(RoleResource.$responseFields[1]);
                ResourceCode resourceCode = resourceCodeValue != null ? ResourceCode.safeValueOf(resourceCodeValue) : null;
                String createValue = reader.readString(RoleResource.$responseFields[2]);
                RoleScope create = createValue != null ? RoleScope.safeValueOf(createValue) : null;
                String readValue = reader.readString(RoleResource.$responseFields[3]);
                RoleScope read = readValue != null ? RoleScope.safeValueOf(readValue) : null;
                String updateValue = reader.readString(RoleResource.$responseFields[4]);
                RoleScope update = updateValue != null ? RoleScope.safeValueOf(updateValue) : null;
                String deleteValue = reader.readString(RoleResource.$responseFields[5]);
                RoleScope delete = deleteValue != null ? RoleScope.safeValueOf(deleteValue) : null;
                String assignValue = reader.readString(RoleResource.$responseFields[6]);
                RoleScope assign = assignValue != null ? RoleScope.safeValueOf(assignValue) : null;
                // A null __typename from the reader makes this constructor throw, so a malformed
                // entry fails during mapping.
                return new RoleResource(__typename, resourceCode, create, read, update, delete, assign);
            }
        }
    }

    public static final class Mapper implements ResponseFieldMapper<PermissionFragment> {
        /**
         * One RoleResource mapper, created with this Mapper and reused for every list element.
         */
        final RoleResource.Mapper roleResourceFieldMapper = new RoleResource.Mapper();

        public Mapper() {
        }

        public PermissionFragment map(ResponseReader reader) {
            String __typename = reader.readString($responseFields[0]);
            Integer orgNodeId = reader.readInt($responseFields[1]);
            // Each list element is read as a nested object and passed to roleResourceFieldMapper;
            // inside the anonymous readers, Mapper.this refers to this outer Mapper.
            List<RoleResource> roleResources = reader.readList($responseFields[2], new ResponseReader.ListReader<RoleResource>() {
                public RoleResource read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<RoleResource>() {
                        public RoleResource read(ResponseReader reader) {
                            return Mapper.this.roleResourceFieldMapper.map(reader);
                        }
                    });
                }
            });
            // As with RoleResource, a missing __typename makes this constructor throw instead of
            // producing a partly filled object.
            return new PermissionFragment(__typename, orgNodeId, roleResources);
        }
    }
}
