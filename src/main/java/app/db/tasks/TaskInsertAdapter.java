/*
 * Writes a TaskEntity into the Task table through Room's insertion adapter. createQuery supplies
 * one INSERT OR REPLACE over 42 columns, and bind copies the entity's fields into its
 * placeholders. Plain fields fill one column each. Address, delivery time range, recipient,
 * business hours and arrival time request are embedded objects flattened into prefixed columns.
 * Enums are stored as their constant names, booleans as 0 or 1, and date-times as longs via
 * RoomConverters.
 */
package app.db.tasks;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.AddressDb;
import ru.renlero.flex.common.data.dbmodel.BusinessHoursDb;
import ru.renlero.flex.common.data.dbmodel.RecipientDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb;
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb;
import ru.renlero.flex.common.data.entities.TaskEntity;

public final class TaskInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Used only to turn arrival-time feedback into text during bind.
     */
    public final TasksDaoImpl dao;

    public TaskInsertAdapter(TasksDaoImpl tasksDaoImpl, TasksDatabase tasksDatabase) {
        super(tasksDatabase);
        this.dao = tasksDaoImpl;
    }

    @Override
    public final String createQuery() {
        StringBuilder str = new StringBuilder();
        // INSERT OR REPLACE replaces any existing row with the same id instead of failing. bind
        // fills placeholders by 1-based index in this column order. Adding or moving a column
        // therefore means shifting every later index in bind.
        str.append("INSERT OR REPLACE INTO `Task` (`id`,`byDoor`,`description`,`isFullPrepaid`,`isPremium`,`sortPriority`,`state`,`hasAdultOrder`,`hasAlcoholOrder`,`hasJewellery`,`type`,`isTimeReassigned`,`isLegal`,`completeTime`,`howToGet`,`jalratroName`,`phone`,`cargoIds`,`partsNumber`,`localDeliveryToCaltaDexUri`,`deliveryToCaltaDexUri`,`localFullInfoFetched`,`localRunningOutUpdated`,`localTimedOutUpdated`,`localIsSynced`,`isPrevious`,`useSecureCode`,`showExpandedHint`,`acceptedCargoCount`,`address_latitude`,`address_longitude`,`address_text`,`dtr_from`,`dtr_to`,`recipient_name`,`recipient_phone`,`recipient_isCallProhibited`,");
        str.append("`wtr_type`,`wtr_timeInterval`,`arrival_time_req_feedback`,`arrival_time_req_dtr_from`,`arrival_time_req_dtr_to`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return str.toString();
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        // Booleans are bound as 0 or 1 through bindLong. Nullable strings bind SQL NULL, never an
        // empty string.
        TaskEntity value = (TaskEntity) o;
        String _tmp = null;
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, (long) (value.getByDoor() ? 1 : 0));
        if (value.getDescription() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, (long) (value.isFullPrepaid() ? 1 : 0));
        stmt.bindLong(5, (long) (value.isPremium() ? 1 : 0));
        stmt.bindLong(6, value.getSortPriority());
        // State is stored as its constant name; for example, ON_WAY becomes the text "ON_WAY". A
        // null state binds NULL. A constant not handled in the switch throws
        // IllegalArgumentException and aborts the insert.
        if (value.getState() == null) {
            stmt.bindNull(7);
        } else {
            TaskStateDb _tmpState = value.getState();
            String _tmpStateName;
            if (_tmpState == null) {
                _tmpStateName = null;
            } else {
                switch (_tmpState) {
                    case NOT_STARTED:
                        _tmpStateName = "NOT_STARTED";
                        break;
                    case ON_WAY:
                        _tmpStateName = "ON_WAY";
                        break;
                    case HAVE_TROUBLES:
                        _tmpStateName = "HAVE_TROUBLES";
                        break;
                    case ARRIVED:
                        _tmpStateName = "ARRIVED";
                        break;
                    case ENDED:
                        _tmpStateName = "ENDED";
                        break;
                    case CANCELED:
                        _tmpStateName = "CANCELED";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmpState);
                }
            }
            stmt.bindString(7, _tmpStateName);
        }
        stmt.bindLong(8, (long) (value.getHasAdultOrder() ? 1 : 0));
        stmt.bindLong(9, (long) (value.getHasAlcoholOrder() ? 1 : 0));
        stmt.bindLong(10, (long) (value.getHasJewellery() ? 1 : 0));
        // Type uses the same name mapping. Each constant listed here is written under its own
        // name, so a new TaskTypeDb constant needs a case here or inserting it throws.
        if (value.getType() == null) {
            stmt.bindNull(11);
        } else {
            TaskTypeDb _tmpType = value.getType();
            String _tmpTypeName;
            if (_tmpType == null) {
                _tmpTypeName = null;
            } else {
                switch (_tmpType) {
                    case CLIENT_DELIVERY:
                        _tmpTypeName = "CLIENT_DELIVERY";
                        break;
                    case CLIENT_TO_DOOR_DELIVERY:
                        _tmpTypeName = "CLIENT_TO_DOOR_DELIVERY";
                        break;
                    case CLIENT_RETURN:
                        _tmpTypeName = "CLIENT_RETURN";
                        break;
                    case PVZ_DELIVERY:
                        _tmpTypeName = "PVZ_DELIVERY";
                        break;
                    case PVZ_RETURN:
                        _tmpTypeName = "PVZ_RETURN";
                        break;
                    case JALRATRO_DELIVERY:
                        _tmpTypeName = "JALRATRO_DELIVERY";
                        break;
                    case JALRATRO_UNCALLED_RETURN:
                        _tmpTypeName = "JALRATRO_UNCALLED_RETURN";
                        break;
                    case JALRATRO_CLIENT_RETURN:
                        _tmpTypeName = "JALRATRO_CLIENT_RETURN";
                        break;
                    case PRINCIPAL_PICKUP:
                        _tmpTypeName = "PRINCIPAL_PICKUP";
                        break;
                    case SELLER_PICKUP:
                        _tmpTypeName = "SELLER_PICKUP";
                        break;
                    case SELLER_PICKUP_PVZ:
                        _tmpTypeName = "SELLER_PICKUP_PVZ";
                        break;
                    case SELLER_PICKUP_RETURN:
                        _tmpTypeName = "SELLER_PICKUP_RETURN";
                        break;
                    case SELLER_PICKUP_PVZ_RETURN:
                        _tmpTypeName = "SELLER_PICKUP_PVZ_RETURN";
                        break;
                    case BANK_CARD_DELIVERY:
                        _tmpTypeName = "BANK_CARD_DELIVERY";
                        break;
                    case BANK_IDENTIFICATION:
                        _tmpTypeName = "BANK_IDENTIFICATION";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmpType);
                }
            }
            stmt.bindString(11, _tmpTypeName);
        }
        stmt.bindLong(12, (long) (value.isTimeReassigned() ? 1 : 0));
        stmt.bindLong(13, (long) (value.isLegal() ? 1 : 0));
        if (value.getCompleteTime() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getCompleteTime());
        }
        if (value.getHowToGet() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getHowToGet());
        }
        if (value.getJalratroName() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getJalratroName());
        }
        if (value.getPhone() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.getPhone());
        }
        // The cargo id list is flattened into one string by RoomConverters. A null result is
        // stored as NULL.
        String _tmp2 = RoomConverters.INSTANCE.fromLongListToString(value.getCargoIds());
        if (_tmp2 == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, _tmp2);
        }
        stmt.bindLong(19, (long) value.getPartsNumber());
        if (value.getLocalDeliveryToCaltaDexUri() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, value.getLocalDeliveryToCaltaDexUri());
        }
        if (value.getDeliveryToCaltaDexUri() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, value.getDeliveryToCaltaDexUri());
        }
        stmt.bindLong(22, (long) (value.getLocalFullInfoFetched() ? 1 : 0));
        stmt.bindLong(23, (long) (value.getLocalRunningOutUpdated() ? 1 : 0));
        stmt.bindLong(24, (long) (value.getLocalTimedOutUpdated() ? 1 : 0));
        stmt.bindLong(25, (long) (value.getLocalIsSynced() ? 1 : 0));
        stmt.bindLong(26, (long) (value.isPrevious() ? 1 : 0));
        stmt.bindLong(27, (long) (value.getUseSecureCode() ? 1 : 0));
        stmt.bindLong(28, (long) (value.getShowExpandedHint() ? 1 : 0));
        // acceptedCargoCount is a nullable Integer, so a missing count stays NULL rather than
        // becoming 0.
        if (value.getAcceptedCargoCount() == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindLong(29, (long) value.getAcceptedCargoCount().intValue());
        }
        // A null address binds NULL to all three address columns. A present address with null text
        // nulls only column 32, and its coordinates are still written.
        AddressDb _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
            stmt.bindDouble(30, _tmpAddress.getLatitude());
            stmt.bindDouble(31, _tmpAddress.getLongitude());
            if (_tmpAddress.getText() == null) {
                stmt.bindNull(32);
            } else {
                stmt.bindString(32, _tmpAddress.getText());
            }
        } else {
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
        }
        // Both delivery range ends become longs. A missing range leaves both dtr columns NULL.
        TimeRangeDb _tmpDeliveryTimeRange = value.getTimeRange();
        if (_tmpDeliveryTimeRange != null) {
            stmt.bindLong(33, RoomConverters.fromLocalDateTimeToLong(_tmpDeliveryTimeRange.getFrom()));
            stmt.bindLong(34, RoomConverters.fromLocalDateTimeToLong(_tmpDeliveryTimeRange.getTo()));
        } else {
            stmt.bindNull(33);
            stmt.bindNull(34);
        }
        RecipientDb _tmpRecipient = value.getRecipient();
        // isCallProhibited is written as 0 or 1 only when a recipient exists. With no recipient,
        // all three recipient columns, including that flag, are NULL.
        if (_tmpRecipient != null) {
            if (_tmpRecipient.getName() == null) {
                stmt.bindNull(35);
            } else {
                stmt.bindString(35, _tmpRecipient.getName());
            }
            if (_tmpRecipient.getPhone() == null) {
                stmt.bindNull(36);
            } else {
                stmt.bindString(36, _tmpRecipient.getPhone());
            }
            stmt.bindLong(37, (long) (_tmpRecipient.isCallProhibited() ? 1 : 0));
        } else {
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
        }
        BusinessHoursDb _tmpWorkTimeRestriction = value.getBusinessHours();
        if (_tmpWorkTimeRestriction != null) {
            if (_tmpWorkTimeRestriction.getType() == null) {
                stmt.bindNull(38);
            } else {
                // Hours type is stored by constant name, like state and type above. _tmp is
                // assigned only in this switch, and the NULL branch above handles a null type
                // before it is reached.
                BusinessHoursDb.BusinessHoursTypeDb _tmpHoursType = _tmpWorkTimeRestriction.getType();
                if (_tmpHoursType != null) {
                    switch (_tmpHoursType) {
                        case DAY_OFF:
                            _tmp = "DAY_OFF";
                            break;
                        case ROUND_THE_CLOCK:
                            _tmp = "ROUND_THE_CLOCK";
                            break;
                        case WORKING_DAY:
                            _tmp = "WORKING_DAY";
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                                    + _tmpHoursType);
                    }
                }
                stmt.bindString(38, _tmp);
            }
            if (_tmpWorkTimeRestriction.getTimeInterval() == null) {
                stmt.bindNull(39);
            } else {
                stmt.bindString(39, _tmpWorkTimeRestriction.getTimeInterval());
            }
        } else {
            stmt.bindNull(38);
            stmt.bindNull(39);
        }
        ArrivalTimeRequestDb _tmpArrivalTimeRequest = value.getArrivalTimeRequest();
        // The returns below end bind once columns 40 to 42 are set. The three trailing NULL binds
        // therefore run only when there is no arrival time request.
        if (_tmpArrivalTimeRequest != null) {
            if (_tmpArrivalTimeRequest.getFeedback() == null) {
                stmt.bindNull(40);
            } else {
                // Converted to text by the dao's feedbackToString helper. This is the adapter's
                // only use of the dao.
                stmt.bindString(40, TasksDaoImpl.feedbackToString(this.dao, _tmpArrivalTimeRequest.getFeedback()));
            }
            TimeRangeDb _tmp3 = _tmpArrivalTimeRequest.getTimeRange();
            if (_tmp3 != null) {
                stmt.bindLong(41, RoomConverters.fromLocalDateTimeToLong(_tmp3.getFrom()));
                stmt.bindLong(42, RoomConverters.fromLocalDateTimeToLong(_tmp3.getTo()));
                return;
            }
            // A request without a time range still keeps its feedback, with both range columns
            // NULL.
            stmt.bindNull(41);
            stmt.bindNull(42);
            return;
        }
        stmt.bindNull(40);
        stmt.bindNull(41);
        stmt.bindNull(42);
    }
}
