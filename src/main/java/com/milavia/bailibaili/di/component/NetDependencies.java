/*
 * The contract the activity and fragment components use to obtain a DataService.
 */
package com.milavia.bailibaili.di.component;

import com.milavia.bailibaili.net.DataService;

public interface NetDependencies {
    DataService getClient();
}
