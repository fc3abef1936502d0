/*
 * Adapts List values to ArrayList for JAXB binding: marshal passes an ArrayList out, and unmarshal
 * returns the bound ArrayList as the List.
 */
package edu.bradelor.curtain.ws.common;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class ListAdapter extends XmlAdapter<ArrayList<Object>, List<Object>> {
    @Override
    public ArrayList<Object> marshal(List<Object> oldlist) throws Exception {
        if (oldlist == null) {
            return null;
        }
        // An empty list of any type yields a new empty ArrayList, even if the input already is
        // one.
        if (oldlist.size() == 0) {
            return new ArrayList<Object>();
        }
        // Reuse the list when it already is an ArrayList, otherwise copy it
        return oldlist instanceof ArrayList
                ? (ArrayList<Object>)oldlist
                : new ArrayList<Object>(oldlist);
    }

    @Override
    public List<Object> unmarshal(ArrayList<Object> v) throws Exception {
        return v;
    }
}
