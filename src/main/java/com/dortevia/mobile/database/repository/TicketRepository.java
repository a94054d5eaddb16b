/*
 * Thin wrapper that forwards deletes and full listings of Ticket rows to an injected TicketDao,
 * adding no caching, threading or checks of its own.
 */
package com.dortevia.mobile.database.repository;

import com.dortevia.mobile.database.dao.TicketDao;
import com.dortevia.mobile.objects.general.Ticket;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TicketRepository {

    private final TicketDao ticketDao;

    @Inject
    public TicketRepository(TicketDao ticketDao) {
        this.ticketDao = ticketDao;
    }

    public void delete(Ticket ticket) {
        ticketDao.delete(ticket);
    }

    public List<Ticket> findAll() {
        return ticketDao.findAll();
    }

}
