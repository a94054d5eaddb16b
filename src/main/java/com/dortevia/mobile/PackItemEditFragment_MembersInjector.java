/*
 * Supplies PackItemEditFragment's systemRepository field from a Dagger Provider: injectMembers
 * fetches an instance from the provider on each call and assigns it.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackItemEditFragment_MembersInjector implements MembersInjector<PackItemEditFragment> {
	private final Provider<SystemRepository> systemRepositoryProvider;

	public PackItemEditFragment_MembersInjector(Provider<SystemRepository> systemRepositoryProvider) {
		this.systemRepositoryProvider = systemRepositoryProvider;
	}

	/**
	 * Static factory wrapping the provider; it does no injection by itself.
	 */
	public static MembersInjector<PackItemEditFragment> create(Provider<SystemRepository> systemRepositoryProvider) {
		return new PackItemEditFragment_MembersInjector(systemRepositoryProvider);
	}

	@Override
	public void injectMembers(PackItemEditFragment instance) {
		injectSystemRepository(instance, systemRepositoryProvider.get());
	}

	/**
	 * Writes the field directly, so systemRepository must stay non-private in the fragment.
	 */
	public static void injectSystemRepository(PackItemEditFragment instance,
            SystemRepository systemRepository) {
		instance.systemRepository = systemRepository;
	}
}
