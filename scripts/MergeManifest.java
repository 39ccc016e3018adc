/*
 * Reads the app manifest named by the first argument, folds in every library manifest named from
 * the third argument on, in argument order, and writes the merged tree, indented, to the path
 * named by the second. Each library element goes through mergeInto. It either imports a cleaned
 * deep copy into the app document or, for an element the app already has, descends into the
 * matching one. clean rewrites only imported copies, and children lists the direct element
 * children that all three rely on. The app document is the one shared state and grows in place, so
 * elements added from one library take part in the duplicate check for every later library.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The part of Gradle's manifest merger this build needs: the libraries' permissions and their
 * application components (providers, services, receivers, activities, meta-data) join the app's
 * manifest, ${applicationId} becomes the app's package, tools:* attributes go, and an element the
 * manifest already holds (same tag and android:name) only gains the children it lacks.
 * usage: java MergeManifest.java <app manifest> <out manifest> <library manifest> ...
 */
public class MergeManifest {
    /**
     * Namespace URIs, not prefixes: with namespace-aware parsing an attribute matches whatever
     * prefix the manifest binds to these URIs.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String TOOLS = "http://schemas.android.com/tools";

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Required for getAttributeNS and getNamespaceURI to see the android and tools namespaces;
        // without it getNamespaceURI returns null and no tools attribute would be removed.
        factory.setNamespaceAware(true);
        Document app = factory.newDocumentBuilder().parse(new File(args[0]));
        Element manifest = app.getDocumentElement();
        // Read from the app manifest only; every library's ${applicationId} placeholder is
        // replaced by this value.
        String pkg = manifest.getAttribute("package");
        // The first application element in document order, which receives every library component;
        // if the app manifest has none this is null and the first component merge fails.
        Element application = (Element) manifest.getElementsByTagName("application").item(0);
        // Starts at 2 because args[0] is the app manifest and args[1] the output path; with just
        // two arguments the app manifest is written out with no library merged.
        for (int i = 2; i < args.length; i++) {
            Element lib = factory.newDocumentBuilder().parse(new File(args[i])).getDocumentElement();
            // Only uses-permission elements directly under the library's root are merged; other
            // top-level tags are left out.
            for (Element permission : children(lib, "uses-permission")) {
                mergeInto(manifest, permission, app, pkg);
            }
            // getElementsByTagName searches all descendants; only the first application found is
            // used.
            NodeList libApps = lib.getElementsByTagName("application");
            if (libApps.getLength() > 0) {
                // A null tag takes every element child, so any component kind under the library's
                // application is merged, not only the kinds listed above.
                for (Element component : children((Element) libApps.item(0), null)) {
                    mergeInto(application, component, app, pkg);
                }
            }
        }
        // An identity transform, run once after every library is folded in, serialises the DOM;
        // INDENT adds line breaks and indentation.
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(app), new StreamResult(new File(args[1])));
    }

    /** Adds element to parent unless parent has one with its tag and android:name; then merges their children. */
    private static void mergeInto(Element parent, Element element, Document app, String pkg) {
        // An element without android:name gives an empty string here, and the isEmpty check below
        // makes it never match, so it is always appended: two unnamed intent-filters both end up
        // in the parent.
        String name = element.getAttributeNS(ANDROID, "name");
        for (Element existing : children(parent, element.getTagName())) {
            // Names compare as literal strings, so ".Foo" and the full name of the same class do
            // not match. On a match only meta-data and intent-filter children are merged,
            // recursively; the library element's other children and its attributes are dropped.
            if (!name.isEmpty() && name.equals(existing.getAttributeNS(ANDROID, "name"))) {
                for (Element child : children(element, null)) {
                    if (child.getTagName().equals("meta-data") || child.getTagName().equals("intent-filter")) {
                        mergeInto(existing, child, app, pkg);
                    }
                }
                return;
            }
        }
        // importNode copies the whole subtree into the app document, since a node owned by the
        // library document cannot be appended there.
        Element copy = (Element) app.importNode(element, true);
        // Cleaning runs on the copy only, so the app's own elements keep their tools attributes
        // and placeholders.
        clean(copy, pkg);
        parent.appendChild(copy);
    }

    private static void clean(Element element, String pkg) {
        NamedNodeMap attributes = element.getAttributes();
        // Walks backwards because removing an attribute shifts the indexes of the later ones in
        // the live map.
        for (int i = attributes.getLength() - 1; i >= 0; i--) {
            Node attribute = attributes.item(i);
            if (TOOLS.equals(attribute.getNamespaceURI())) {
                element.removeAttributeNode((org.w3c.dom.Attr) attribute);
            } else {
                // Every occurrence in every non-tools attribute is replaced as plain text; text
                // content of elements is not touched.
                attribute.setNodeValue(attribute.getNodeValue().replace("${applicationId}", pkg));
            }
        }
        for (Element child : children(element, null)) {
            clean(child, pkg);
        }
    }

    /**
     * Direct element children only, in document order, collected into a new list; a null tag
     * matches any tag name.
     */
    private static List<Element> children(Element parent, String tag) {
        List<Element> result = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (tag == null || ((Element) node).getTagName().equals(tag))) {
                result.add((Element) node);
            }
        }
        return result;
    }
}
