/*
 * Holds mutable paging and filter state for an order query. Only the start index, end index, page
 * and size have setters here; request, keyword, type, status and total are only ever cleared, by
 * reset().
 */
package com.milavia.bailibaili.main.b.a;

import com.milavia.bailibaili.net.c.OrderDetailsRequest;

public final class OrderParams {
    private Integer endIndex;
    
    private OrderDetailsRequest request;
    
    private Integer startIndex;
    
    private Integer page;
    
    private Integer size;
    
    private Integer total;
    
    private Integer status;
    
    private Integer type;
    
    private String keyword;
    
    /**
     * Sets every field back to null, including those with no setter; the presenter calls this on
     * detach just before dropping the object.
     */
    public void reset() {
        this.request = null;
        this.keyword = null;
        this.type = null;
        this.status = null;
        this.startIndex = null;
        this.endIndex = null;
        this.page = null;
        this.size = null;
        this.total = null;
    }
    
    public final void setEndIndex(Integer endIndex) { this.endIndex = endIndex; }
    
    public final void setPage(Integer page) { this.page = page; }
    
    public final void setSize(Integer size) { this.size = size; }
    
    public final void setStartIndex(Integer startIndex) { this.startIndex = startIndex; }
}
