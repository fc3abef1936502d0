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
        if (oldlist.size() == 0) {
            ArrayList<Object> alist = new ArrayList<Object>();
            return alist;
        }
        // Reuse the list when it already is an ArrayList, otherwise copy it
        ArrayList<Object> newArralyList = oldlist instanceof ArrayList
                ? (ArrayList<Object>)oldlist
                : new ArrayList<Object>(oldlist);
        return newArralyList;
    }

    @Override
    public List<Object> unmarshal(ArrayList<Object> v) throws Exception {
        return v;
    }
}
