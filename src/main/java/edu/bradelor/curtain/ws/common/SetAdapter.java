/*
 * Adapts Set values to HashSet for JAXB binding: marshal passes a HashSet out, copying other set
 * types, and unmarshal returns the bound HashSet unchanged.
 */
package edu.bradelor.curtain.ws.common;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class SetAdapter extends XmlAdapter<HashSet<Object>, Set<Object>> {
    @Override
    public HashSet<Object> marshal(Set<Object> oldset) throws Exception {
        if (oldset == null) {
            return null;
        }
        // An empty set yields a new HashSet, so even an empty HashSet is not passed through.
        if (oldset.size() == 0) {
            return new HashSet<Object>();
        }
        // Reuse the set when it already is a HashSet, otherwise copy it
        return oldset instanceof HashSet
                ? (HashSet<Object>)oldset
                : new HashSet<Object>(oldset);
    }

    @Override
    public Set<Object> unmarshal(HashSet<Object> v) throws Exception {
        return v;
    }
}
