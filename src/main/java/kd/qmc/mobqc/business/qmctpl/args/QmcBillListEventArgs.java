/*
 * Holds the names of properties whose change makes the mobile bill list reload its data; the set
 * starts empty, so nothing reloads until it is filled or replaced.
 */
package kd.qmc.mobqc.business.qmctpl.args;

import java.util.HashSet;
import java.util.Set;

public class QmcBillListEventArgs
{
    private Set<String> updateDataProp = new HashSet<>(16);


    /**
     * get 改变更新更新的属性名称
     */
    public Set<String> getUpdateDataProp() { return updateDataProp; }

    /**
     * set 改变更新更新的属性名称
     */
    public void setUpdateDataProp(Set<String> _updateDataProp) { updateDataProp = _updateDataProp; }
}
