package edu.bradelor.curtain.ws.common;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class SetAdapter extends XmlAdapter<HashSet<Object>, Set<Object>> {
    @Override
    public HashSet<Object> marshal(Set<Object> oldlist) throws Exception {
        if (oldlist == null) {
            return null;
        }
        if (oldlist.size() == 0) {
            HashSet<Object> alist = new HashSet<Object>();
            return alist;
        }
        // Reuse the set when it already is a HashSet, otherwise copy it
        HashSet<Object> newArralyList = oldlist instanceof HashSet
                ? (HashSet<Object>)oldlist
                : new HashSet<Object>(oldlist);
        return newArralyList;
    }

    @Override
    public Set<Object> unmarshal(HashSet<Object> v) throws Exception {
        return v;
    }
}
