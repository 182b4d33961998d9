/*
 * Immutable holder of a view's bound parameters and the names of the tables it references; both
 * lists are stored by reference. DescribeTableResponseWriter writes the table list only when the
 * bound parameters are non-null.
 */
package com.zalberio.midev.service.feature.json;

import com.zalberio.midev.language.BoundParameter;

import java.io.Serializable;
import java.util.List;

public final class ViewTableMetadata implements Serializable{

   private final List<BoundParameter> m_boundParameters;
   private final List<String>  m_tableList;

   public ViewTableMetadata(final List<BoundParameter> m_boundParameters, final List<String> m_tableList){
       this.m_boundParameters = m_boundParameters;
       this.m_tableList = m_tableList;
   }

    public List<BoundParameter> getBoundParameters(){
        return this.m_boundParameters;
    }

    public List<String> getTableList(){
        return this.m_tableList;
    }

}
