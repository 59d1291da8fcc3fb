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

/**
 * Binds a TaskEntity to an INSERT OR REPLACE on Task. A conflicting row is replaced whole, so
 * every column, including the local flags, takes the entity's values.
 */
public final class TaskInsertAdapter extends androidx.room.f_2 {
    public final TasksDaoImpl dao;

    public TaskInsertAdapter(TasksDaoImpl tasksDaoImpl, TasksDatabase tasksDatabase) {
        super(tasksDatabase);
        this.dao = tasksDaoImpl;
    }

    @Override
    public final String createQuery() {
        StringBuilder str = new StringBuilder();
        // The column order here sets each parameter index in bind(): id is 1, address_latitude is
        // 30, arrival_time_req_dtr_to is 42. Adding a column needs a matching "?" and index.
        str.append("INSERT OR REPLACE INTO `Task` (`id`,`byDoor`,`description`,`isFullPrepaid`,`isPremium`,`sortPriority`,`state`,`hasAdultOrder`,`hasAlcoholOrder`,`hasJewellery`,`type`,`isTimeReassigned`,`isLegal`,`completeTime`,`howToGet`,`jalratroName`,`phone`,`cargoIds`,`partsNumber`,`localDeliveryToCaltaDexUri`,`deliveryToCaltaDexUri`,`localFullInfoFetched`,`localRunningOutUpdated`,`localTimedOutUpdated`,`localIsSynced`,`isPrevious`,`useSecureCode`,`showExpandedHint`,`acceptedCargoCount`,`address_latitude`,`address_longitude`,`address_text`,`dtr_from`,`dtr_to`,`recipient_name`,`recipient_phone`,`recipient_isCallProhibited`,");
        str.append("`wtr_type`,`wtr_timeInterval`,`arrival_time_req_feedback`,`arrival_time_req_dtr_from`,`arrival_time_req_dtr_to`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return str.toString();
    }

    @Override
    public final void bind(j5.g_2 stmt, Object o) {
        // Indices are 1-based. Each boolean is turned into the long 1 or 0, and each nullable
        // field takes a separate branch when it is null.
        TaskEntity value = (TaskEntity) o;
        String _tmp = null;
        stmt.n0(1, value.getId());
        stmt.n0(2, (long) (value.getByDoor() ? 1 : 0));
        if (value.getDescription() == null) {
            stmt.F0(3);
        } else {
            stmt.d0(3, value.getDescription());
        }
        stmt.n0(4, (long) (value.isFullPrepaid() ? 1 : 0));
        stmt.n0(5, (long) (value.isPremium() ? 1 : 0));
        stmt.n0(6, value.getSortPriority());
        if (value.getState() == null) {
            stmt.F0(7);
        } else {
            TaskStateDb _tmpState = value.getState();
            String _tmpStateName;
            if (_tmpState == null) {
                _tmpStateName = null;
            } else {
                // Enum values are written under their constant names. A TaskStateDb constant
                // without a case here throws IllegalArgumentException, so a new state needs a
                // case.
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
            stmt.d0(7, _tmpStateName);
        }
        stmt.n0(8, (long) (value.getHasAdultOrder() ? 1 : 0));
        stmt.n0(9, (long) (value.getHasAlcoholOrder() ? 1 : 0));
        stmt.n0(10, (long) (value.getHasJewellery() ? 1 : 0));
        if (value.getType() == null) {
            stmt.F0(11);
        } else {
            TaskTypeDb _tmpType = value.getType();
            String _tmpTypeName;
            if (_tmpType == null) {
                _tmpTypeName = null;
            } else {
                // Same rule for TaskTypeDb: a constant without a case throws, so every new task
                // type must be added here.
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
            stmt.d0(11, _tmpTypeName);
        }
        stmt.n0(12, (long) (value.isTimeReassigned() ? 1 : 0));
        stmt.n0(13, (long) (value.isLegal() ? 1 : 0));
        if (value.getCompleteTime() == null) {
            stmt.F0(14);
        } else {
            stmt.d0(14, value.getCompleteTime());
        }
        if (value.getHowToGet() == null) {
            stmt.F0(15);
        } else {
            stmt.d0(15, value.getHowToGet());
        }
        if (value.getJalratroName() == null) {
            stmt.F0(16);
        } else {
            stmt.d0(16, value.getJalratroName());
        }
        if (value.getPhone() == null) {
            stmt.F0(17);
        } else {
            stmt.d0(17, value.getPhone());
        }
        // The cargo id list is stored as one string column. If the converter returns null, the
        // null branch is used.
        String _tmp2 = RoomConverters.INSTANCE.fromLongListToString(value.getCargoIds());
        if (_tmp2 == null) {
            stmt.F0(18);
        } else {
            stmt.d0(18, _tmp2);
        }
        stmt.n0(19, (long) value.getPartsNumber());
        if (value.getLocalDeliveryToCaltaDexUri() == null) {
            stmt.F0(20);
        } else {
            stmt.d0(20, value.getLocalDeliveryToCaltaDexUri());
        }
        if (value.getDeliveryToCaltaDexUri() == null) {
            stmt.F0(21);
        } else {
            stmt.d0(21, value.getDeliveryToCaltaDexUri());
        }
        stmt.n0(22, (long) (value.getLocalFullInfoFetched() ? 1 : 0));
        stmt.n0(23, (long) (value.getLocalRunningOutUpdated() ? 1 : 0));
        stmt.n0(24, (long) (value.getLocalTimedOutUpdated() ? 1 : 0));
        stmt.n0(25, (long) (value.getLocalIsSynced() ? 1 : 0));
        stmt.n0(26, (long) (value.isPrevious() ? 1 : 0));
        stmt.n0(27, (long) (value.getUseSecureCode() ? 1 : 0));
        stmt.n0(28, (long) (value.getShowExpandedHint() ? 1 : 0));
        // acceptedCargoCount is a nullable Integer, so it is unboxed only after the null check to
        // avoid a NullPointerException.
        if (value.getAcceptedCargoCount() == null) {
            stmt.F0(29);
        } else {
            stmt.n0(29, (long) value.getAcceptedCargoCount().intValue());
        }
        // The embedded address fills slots 30-32. A null address sends all three down the null
        // branch, while a present one still checks its text separately.
        AddressDb _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
            stmt.E0(_tmpAddress.getLatitude(), 30);
            stmt.E0(_tmpAddress.getLongitude(), 31);
            if (_tmpAddress.getText() == null) {
                stmt.F0(32);
            } else {
                stmt.d0(32, _tmpAddress.getText());
            }
        } else {
            stmt.F0(30);
            stmt.F0(31);
            stmt.F0(32);
        }
        // Both bounds of the delivery time range are converted to longs together in 33-34, or
        // neither is.
        TimeRangeDb _tmpDeliveryTimeRange = value.getTimeRange();
        if (_tmpDeliveryTimeRange != null) {
            stmt.n0(33, RoomConverters.fromLocalDateTimeToLong(_tmpDeliveryTimeRange.getFrom()));
            stmt.n0(34, RoomConverters.fromLocalDateTimeToLong(_tmpDeliveryTimeRange.getTo()));
        } else {
            stmt.F0(33);
            stmt.F0(34);
        }
        // The recipient fills slots 35-37. isCallProhibited becomes 1 or 0 only when a recipient
        // exists.
        RecipientDb _tmpRecipient = value.getRecipient();
        if (_tmpRecipient != null) {
            if (_tmpRecipient.getName() == null) {
                stmt.F0(35);
            } else {
                stmt.d0(35, _tmpRecipient.getName());
            }
            if (_tmpRecipient.getPhone() == null) {
                stmt.F0(36);
            } else {
                stmt.d0(36, _tmpRecipient.getPhone());
            }
            stmt.n0(37, (long) (_tmpRecipient.isCallProhibited() ? 1 : 0));
        } else {
            stmt.F0(35);
            stmt.F0(36);
            stmt.F0(37);
        }
        BusinessHoursDb _tmpWorkTimeRestriction = value.getBusinessHours();
        if (_tmpWorkTimeRestriction != null) {
            if (_tmpWorkTimeRestriction.getType() == null) {
                stmt.F0(38);
            } else {
                BusinessHoursDb.BusinessHoursTypeDb _tmpHoursType = _tmpWorkTimeRestriction.getType();
                if (_tmpHoursType != null) {
                    // Business hour types follow the same name mapping. An unlisted constant
                    // throws instead of being stored.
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
                stmt.d0(38, _tmp);
            }
            if (_tmpWorkTimeRestriction.getTimeInterval() == null) {
                stmt.F0(39);
            } else {
                stmt.d0(39, _tmpWorkTimeRestriction.getTimeInterval());
            }
        } else {
            stmt.F0(38);
            stmt.F0(39);
        }
        // The arrival time request fills the last three slots, 40-42. Every path, including both
        // early returns, ends bind() once slot 42 is set.
        ArrivalTimeRequestDb _tmpArrivalTimeRequest = value.getArrivalTimeRequest();
        if (_tmpArrivalTimeRequest != null) {
            if (_tmpArrivalTimeRequest.getFeedback() == null) {
                stmt.F0(40);
            } else {
                // Feedback is converted to text through the DAO helper before binding.
                stmt.d0(40, TasksDaoImpl.feedbackToString(this.dao, _tmpArrivalTimeRequest.getFeedback()));
            }
            TimeRangeDb _tmp3 = _tmpArrivalTimeRequest.getTimeRange();
            if (_tmp3 != null) {
                stmt.n0(41, RoomConverters.fromLocalDateTimeToLong(_tmp3.getFrom()));
                stmt.n0(42, RoomConverters.fromLocalDateTimeToLong(_tmp3.getTo()));
                return;
            }
            stmt.F0(41);
            stmt.F0(42);
            return;
        }
        stmt.F0(40);
        stmt.F0(41);
        stmt.F0(42);
    }
}
